/*
 * JPA entity for the example: a generated Long id, a required title, and the creator and modifier
 * audit fields that the DomainEntity interface requires. The title constraint belongs only to
 * validation groups First and Second, so it is checked when one of those groups is validated and
 * not under the default group.
 */
package live.jialing.example;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import live.jialing.core.beanvalidator.First;
import live.jialing.core.beanvalidator.Second;
import live.jialing.core.domain.DomainEntity;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 示例实体：一条笔记
 */
@Entity
public class Note implements DomainEntity<Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert, so a null id marks a note that is not stored yet.
     */
    @Id
    @GeneratedValue
    private Long id;

    /**
     * NotBlank rejects null, empty and whitespace-only titles, as the tests with "" and " " show.
     */
    @NotBlank(groups = { First.class, Second.class })
    private String title;

    /**
     * The tests name this property as the filterCloumn, so a save can keep its stored value.
     */
    private String createBy;

    /**
     * The page test binds this from text such as 2026-12-01 10:11:12.
     */
    private LocalDateTime createDate;

    private String lastModifiedBy;

    private LocalDateTime lastModifiedDate;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getCreateBy() {
        return createBy;
    }

    @Override
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Override
    public LocalDateTime getCreateDate() {
        return createDate;
    }

    @Override
    public void setCreateDate(LocalDateTime createDate) {
        this.createDate = createDate;
    }

    @Override
    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    @Override
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    @Override
    public LocalDateTime getLastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public void setLastModifiedDate(LocalDateTime lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
