/*
 * Implements GeneralService over the repository each subclass returns from getRepository. Writes
 * first reject null or empty input, some also run bean validation in the First group, and then
 * they save with saveAndFlush inside a transaction. Queries resolve the entity class from the
 * subclass's generic superclass and ask the subclass's buildSpecification to turn the parameter
 * map into a Specification joined by and or by or. They then run it with a Sort from buildSort
 * and, for pages, a PageRequest built by PageUtil.
 */
package live.jialing.core.service;

import com.google.common.collect.Lists;

import freemarker.template.utility.NullArgumentException;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.Validator;

import live.jialing.core.beanvalidator.BeanValidators;
import live.jialing.core.beanvalidator.First;
import live.jialing.core.data.LinkType;
import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.core.domain.DomainEntity;
import live.jialing.core.web.paging.PageUtil;
import live.jialing.util.general.Collections3;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Subclasses must extend this class directly with concrete type arguments, because the query
 * methods read T from getGenericSuperclass.
 */
public abstract class BaseDomainService<T extends DomainEntity, ID extends Serializable> implements GeneralService<T, ID> {
    /**
     * Injected validator used by add, batchAdd and batchEdit.
     */
    @Resource
    protected Validator validator;

    /**
     * Every operation below goes through this subclass-supplied repository.
     */
    public abstract CustomJpaRepository<T, ID> getRepository();

    /**
     * 持久新增时，会先进行校验
     *
     * @param obj 保存的对象
     */
    @Override
    @Transactional(isolation = Isolation.DEFAULT, propagation = Propagation.REQUIRED, timeout = 2)
    public T add(T obj) {
        // Null fails fast, validation runs before the repository is touched, and the transaction
        // times out after 2 seconds.
        if (obj == null) throw new NullArgumentException("新增时传入对象为空");
        BeanValidators.validateWithException(validator, obj, First.class);
        return getRepository().saveAndFlush("", obj);
    }

    /**
     * 批量持久新增时，会先进行校验
     *
     * @param objs 保存的对象列表
     */
    @Override
    @Transactional(isolation = Isolation.DEFAULT, propagation = Propagation.REQUIRED)
    public void batchAdd(Iterable<T> objs) {
        // All elements are validated before the single saveAndFlush call for the whole batch.
        if (Collections3.isEmpty(objs)) throw new NullArgumentException("批量新增时传入对象为空");
        objs.forEach((o) -> {
            BeanValidators.validateWithException(validator, o, First.class);
        });
        getRepository().saveAndFlush("", objs);
    }

    /**
     * 直接删除持久化对象
     *
     * @param pk 对象主键值
     */
    @Override
    @Transactional
    public void remove(ID pk) {
        // A null key is rejected; otherwise the row is deleted by its key.
        if (pk == null) throw new NullArgumentException("删除时传入对象为空");
        getRepository().delete(pk);
    }

    @Override
    @Transactional
    public void batchRemove(Iterable<T> pks) {
        // The elements are entities of type T. Only null is rejected here, and they are passed
        // whole to deleteInBatch.
        if (pks == null) throw new NullArgumentException("批量删除时传入对象为空");
        getRepository().deleteInBatch(pks);
    }

    /**
     * 直接修改已持久化对象
     *
     * @param obj 持久化对象
     */
    @Override
    @Transactional
    public T edit(T obj) {
        // Unlike batchEdit, no bean validation runs here; the null check is the only guard before
        // saveAndFlush.
        if (obj == null) throw new NullArgumentException("更新时传入对象为空");
        return getRepository().saveAndFlush("", obj);
    }

    /**
     * 批量修改已持久化对象，会先进行校验
     *
     * @param objs 持久化对象列表
     */
    @Override
    @Transactional
    public void batchEdit(Iterable<T> objs) {
        // As in batchAdd, every element is validated before the whole batch is saved in one call.
        if (Collections3.isEmpty(objs)) throw new NullArgumentException("批量更新时传入对象为空");
        objs.forEach((o) -> {
            BeanValidators.validateWithException(validator, o, First.class);
        });
        getRepository().saveAndFlush("", objs);
    }

    /**
     * 通过主键直接查询对象
     */
    @Override
    public T findByPK(ID pk) {
        // A null key returns null without querying; a key with no matching row also yields null
        // from findOne.
        if (pk == null) return null;
        return getRepository().findOne(pk);
    }

    /**
     * 通过主键列表直接查询列表对象
     */
    @Override
    public List<T> findByPKs(Iterable<ID> pks) {
        // Empty input returns a new empty ArrayList instead of querying.
        if (Collections3.isEmpty(pks)) return Lists.newArrayList();
        return getRepository().findAll(pks);
    }

    /**
     * 分页查询，动态查询条件采用and连接，即全部查询条件都须命中
     */
    @Override
    public Page<T> findPage(final Map<String, Object> searchParams, final int pageNumber, final int pageSize, final String sortType) {
        return findPage(searchParams, pageNumber, pageSize, sortType, LinkType.and);
    }

    /**
     * 分页查询，动态查询条件采用or连接，即任一个查询条件命中即可
     */
    @Override
    public Page<T> findPageByQuick(final Map<String, Object> searchParams, final int pageNumber, final int pageSize, final String sortType) {
        return findPage(searchParams, pageNumber, pageSize, sortType, LinkType.or);
    }

    /**
     * 根据连接类型获得分页查询结果
     */
    public Page<T> findPage(final Map<String, Object> searchParams, final int pageNumber, final int pageSize, final String sortType, LinkType linkType) {
        // Takes T from the generic superclass. For a subclass declared as extending
        // BaseDomainService<User, Long>, argument index 0 gives User.class.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        PageRequest pageRequest = buildPageRequest(pageNumber, pageSize, sortType);
        Specification<T> spec = buildSpecification(entityClass, searchParams, linkType);

        return getRepository().findAll(spec, pageRequest);
    }

    public PageRequest buildPageRequest(int pageNumber, int pageSize, String sortType) {
        return PageUtil.buildPageRequest(pageNumber, pageSize, buildSort(sortType));
    }

    /**
     * Picks the order from sortType. Null gives id ascending. "time", in any case (for example
     * "TIME"), gives createDate descending.
     */
    public Sort buildSort(String sortType) {
        Sort sort = null;
        if (sortType == null) {
            sort = new Sort(Sort.Direction.ASC, "id");
        } else if (sortType.equalsIgnoreCase("time")) {
            sort = new Sort(Sort.Direction.DESC, "createDate");
        }
        // Any other value, such as "name", returns null, so the query runs unsorted.
        return sort;
    }

    /**
     * 根据连接类型获得查询条件
     */
    public abstract Specification<T> buildSpecification(final Class<T> entityClass, final Map<String, Object> searchParams, LinkType linkType);

    @Override
    public List<T> findAll() {
        return getRepository().findAll();
    }

    @Override
    public List<T> findAll(final Map<String, Object> searchParams, final String sortType) {
        return findAll(searchParams, sortType, LinkType.and);
    }

    @Override
    public List<T> findALlByQuick(final Map<String, Object> searchParams, final String sortType) {
        return findAll(searchParams, sortType, LinkType.or);
    }

    public List<T> findAll(final Map<String, Object> searchParams, final String sortType, LinkType linkType) {
        // Same entity-class lookup as findPage, but the query takes only a sort and returns every
        // match unpaged.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Specification<T> spec = buildSpecification(entityClass, searchParams, linkType);
        return getRepository().findAll(spec, buildSort(sortType));
    }

    @Override
    public T findOne(final Map<String, Object> searchParams) {
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Conditions are always joined with and here, so the one entity returned must match all of
        // them.
        Specification<T> spec = buildSpecification(entityClass, searchParams, LinkType.and);
        return getRepository().findOne(spec);
    }
}
