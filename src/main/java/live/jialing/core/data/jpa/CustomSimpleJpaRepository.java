/*
 * Repository base class whose extra save methods copy one named property back from the stored row,
 * so that property keeps its persisted value while the rest of the entity is saved. Each save
 * variant passes the entity through keepStored and then delegates to the inherited save,
 * saveAndFlush or batch save. A blank property name or a new entity skips the copy, and the entity
 * is saved as given.
 */
package live.jialing.core.data.jpa;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EntityManager;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;
import org.springframework.transaction.annotation.Transactional;

/**
 * CustomJpaRepository的实现，由@EnableJpaRepositories(repositoryBaseClass = CustomSimpleJpaRepository.class)注册。
 * filterCloumn为空时即普通保存；否则该属性保持已存储的值，不随保存改变。
 */
public class CustomSimpleJpaRepository<T, ID extends Serializable> extends SimpleJpaRepository<T, ID> implements CustomJpaRepository<T, ID> {

    /**
     * Kept here because keepStored needs isNew and getId, which the base class does not expose to
     * subclasses through this field.
     */
    private final JpaEntityInformation<T, ?> entityInformation;

    public CustomSimpleJpaRepository(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
        super(entityInformation, entityManager);
        this.entityInformation = entityInformation;
    }

    @Override
    @Transactional
    public <S extends T> S save(String filterCloumn, S entity) {
        return save(keepStored(filterCloumn, entity));
    }

    @Override
    @Transactional
    public <S extends T> S saveAndFlush(String filterCloumn, S entity) {
        return saveAndFlush(keepStored(filterCloumn, entity));
    }

    @Override
    @Transactional
    public <S extends T> List<S> saveAndFlush(String filterCloumn, Iterable<S> entities) {
        // keepStored changes each entity in place, so its return value can be ignored, and every
        // entity is patched before any is saved.
        entities.forEach(entity -> keepStored(filterCloumn, entity));
        List<S> result = save(entities);
        // Flushes once after the whole batch rather than once per entity.
        flush();
        return result;
    }

    /**
     * 已存储的对象，把filterCloumn属性设回已存储的值
     */
    @SuppressWarnings("unchecked")
    private <S extends T> S keepStored(String filterCloumn, S entity) {
        // isNew is checked first, so no lookup is made for entities that have no stored row yet.
        if (StringUtils.isNotBlank(filterCloumn) && !entityInformation.isNew(entity)) {
            T stored = findOne((ID) entityInformation.getId(entity));
            // An id with no stored row leaves the entity unchanged, and it is then saved as given.
            if (stored != null) {
                // The name must be a readable property on the stored entity and a writable one on
                // the given entity; for example, saving createBy "bob" with filter "createBy"
                // keeps a stored "alice".
                Object storedValue = new BeanWrapperImpl(stored).getPropertyValue(filterCloumn);
                new BeanWrapperImpl(entity).setPropertyValue(filterCloumn, storedValue);
            }
        }
        return entity;
    }
}
