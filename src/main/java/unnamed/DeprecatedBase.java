/*
 * Empty abstract base marked deprecated, with no state or behaviour.
 */
package unnamed;

@Deprecated
public abstract class DeprecatedBase {}
