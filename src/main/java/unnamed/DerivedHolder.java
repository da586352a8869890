/*
 * Adds no members; it joins FutureBase's behaviour with the ObservableValue type.
 */
package unnamed;

public class DerivedHolder extends FutureBase implements ObservableValue {

}
