/*
 * Closeable container built from a ModelSource; the static block registers the class with
 * LogRegistry when the class loads, and the constructor passes the spec, its size and the options
 * to initContainer.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class ModelWrapper extends BoxContainer implements Closeable {
  static {
    LogRegistry.register(ModelWrapper.class);
  }

  public ModelWrapper(ModelSource modelSpec, ModelOptions options) throws IOException {
    initContainer(modelSpec, modelSpec.size(), options);
  }

  @Override
  public void close() throws IOException {
  }

  @Override
  public String toString() {
    String text = source.toString();
    // Capacity 7 covers the six characters of model( plus the closing parenthesis.
    StringBuilder sb = new StringBuilder(7 + String.valueOf(text).length());
    sb.append("model(");
    sb.append(text);
    sb.append(")");
    return sb.toString();
  }
}
