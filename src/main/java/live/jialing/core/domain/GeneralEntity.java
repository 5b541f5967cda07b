/*
 * Serializable entity carrying audit data: who created and who last modified it as strings, and
 * when, as LocalDateTime values. BaseDomainService.buildSort sorts on the createDate property.
 */
package live.jialing.core.domain;

import java.io.Serializable;
import java.time.LocalDateTime;

public interface GeneralEntity<T> extends Serializable {
    public String getCreateBy();

    public void setCreateBy(String createBy);

    public LocalDateTime getCreateDate();

    public void setCreateDate(LocalDateTime createDate);

    public String getLastModifiedBy();

    public void setLastModifiedBy(String lastModifiedBy);

    public LocalDateTime getLastModifiedDate();

    public void setLastModifiedDate(LocalDateTime lastModifiedDate);
}
