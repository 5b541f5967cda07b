/*
 * Joins the audit fields of GeneralEntity with the ID accessors of Idable.
 */
package live.jialing.core.domain;

public interface DomainEntity<T> extends GeneralEntity<T>, Idable<T> {
}
