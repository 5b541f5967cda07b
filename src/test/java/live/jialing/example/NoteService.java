/*
 * Domain service for Note that gives BaseDomainService its repository and builds the search
 * Specification it queries with.
 */
package live.jialing.example;

import java.util.Map;

import javax.annotation.Resource;
import javax.persistence.criteria.Predicate;

import live.jialing.core.data.LinkType;
import live.jialing.core.data.jpa.CustomJpaRepository;
import live.jialing.core.service.BaseDomainService;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class NoteService extends BaseDomainService<Note, Long> {

    @Resource
    private NoteRepository noteRepository;

    @Override
    public CustomJpaRepository<Note, Long> getRepository() {
        return noteRepository;
    }

    /**
     * 每个查询参数一个like %值%条件，按linkType以and或or连接
     */
    @Override
    public Specification<Note> buildSpecification(Class<Note> entityClass, Map<String, Object> searchParams, LinkType linkType) {
        return (root, query, cb) -> {
            // A null or empty map gives a null predicate, which Spring Data treats as no
            // restriction, so every note matches.
            if (searchParams == null || searchParams.isEmpty()) {
                return null;
            }
            Predicate[] predicates = searchParams.entrySet().stream()
                    .map(e -> cb.like(root.<String>get(e.getKey()), "%" + e.getValue() + "%"))
                    .toArray(Predicate[]::new);
            // Any linkType other than or, null included, joins the conditions with and.
            return linkType == LinkType.or ? cb.or(predicates) : cb.and(predicates);
        };
    }
}
