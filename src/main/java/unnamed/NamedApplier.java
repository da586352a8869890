/*
 * Asynchronous step that removes the listener registered under the stored name and option from the
 * registry it receives. It then returns an already-completed future holding that same registry, so
 * the next step in the chain gets it.
 */
package unnamed;

public final class NamedApplier implements AsyncTransform {
   public final String name;
   public final RequestOption option;

   public NamedApplier(String name, RequestOption option) {
      this.name = name;
      this.option = option;
   }

   @Override
   public final ChainableFuture apply(Object o) {
      String name = this.name;
      RequestOption option = this.option;
      ListenerRegistry registry = (ListenerRegistry) o;
      registry.unregisterListener(name, option);
      // Wrapping the registry in a done future lets this step plug into a chain that expects
      // futures.
      return FutureHelpers.immediate(registry);
   }
}
