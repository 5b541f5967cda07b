/*
 * Gives an entity a readable and writable ID of type T.
 */
package live.jialing.core.domain;

import java.io.Serializable;

/**
 * 1、所有的实体对象都要有ID字段,不论ID的类型及生成策略
 */
public interface Idable<T> extends Serializable {

    public T getId();

    public void setId(T id);
}
