/*
 * Spring Data JPA repository that combines CRUD, paging and Specification queries. It adds save
 * and saveAndFlush variants that take a filterCloumn string before the entity or entities.
 */
package live.jialing.core.data.jpa;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface CustomJpaRepository<T, ID extends Serializable> extends JpaRepository<T, ID>, JpaSpecificationExecutor<T> {
    public <S extends T> S save(String filterCloumn, S entity);

    public <S extends T> S saveAndFlush(String filterCloumn, S entity);

    public <S extends T> List<S> saveAndFlush(String filterCloumn, Iterable<S> entities);
}
