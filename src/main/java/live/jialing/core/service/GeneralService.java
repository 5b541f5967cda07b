/*
 * Declares the service contract for a domain entity T keyed by ID. It covers single and batch add,
 * edit and remove, lookups by key, and queries driven by a map of search parameters. Plain query
 * methods join conditions with and, while the Quick variants join them with or.
 */
package live.jialing.core.service;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import live.jialing.core.domain.DomainEntity;

import org.springframework.data.domain.Page;

public interface GeneralService<T extends DomainEntity, ID extends Serializable> {

    /**
     * 持久新增时，会先进行校验
     *
     * @param obj 保存的对象
     */
    public T add(T obj);

    /**
     * 批量持久新增时，会先进行校验
     *
     * @param objs 保存的对象列表
     */
    public void batchAdd(Iterable<T> objs);

    /**
     * 直接删除持久化对象
     *
     * @param pk 对象主键值
     */
    public void remove(ID pk);

    /**
     * Elements are entities of type T, deleted together in one batch.
     */
    public void batchRemove(Iterable<T> pks);

    /**
     * 直接修改已持久化对象
     *
     * @param obj 持久化对象
     */
    public T edit(T obj);

    /**
     * 批量修改已持久化对象
     *
     * @param objs 持久化对象列表
     */
    public void batchEdit(Iterable<T> objs);

    /**
     * 通过PK查询对象
     */
    public T findByPK(ID pk);

    /**
     * 通过PKs查询对象列表
     */
    public List<T> findByPKs(Iterable<ID> pks);

    /**
     * 分页查询，动态查询条件采用and连接，即全部查询条件都须命中
     */
    public Page<T> findPage(final Map<String, Object> searchParams, final int pageNumber, final int pageSize, final String sortType);

    /**
     * Like findPage, but a match on any one condition is enough.
     */
    public Page<T> findPageByQuick(final Map<String, Object> searchParams, final int pageNumber, final int pageSize, final String sortType);

    public List<T> findAll();

    public List<T> findAll(final Map<String, Object> searchParams, final String sortType);

    /**
     * Unpaged list form of findPageByQuick, with or-joined conditions.
     */
    public List<T> findALlByQuick(final Map<String, Object> searchParams, final String sortType);

    /**
     * Returns the single entity matching all given conditions.
     */
    public T findOne(final Map<String, Object> searchParams);
}
