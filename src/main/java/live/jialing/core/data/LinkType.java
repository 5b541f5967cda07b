/*
 * Chooses whether dynamic query conditions are joined by and or by or.
 */
package live.jialing.core.data;

public enum LinkType {
    and, or
}
