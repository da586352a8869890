/*
 * Combines the state-listener and JSON-converter contracts in one type.
 */
package unnamed;

public interface DualListener extends StateListener, JsonConverter {}
