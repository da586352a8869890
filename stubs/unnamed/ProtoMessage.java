// Stand-in for a protobuf runtime's generated-message base; only the members the fragments call.
package unnamed;

public abstract class ProtoMessage {
    /**
     * New mutable list here; protobuf's shared empty list is immutable.
     */
    public static ProtoList emptyList() {
        return new ProtoList();
    }

    public static void registerDefault(Class type, ProtoMessage defaultInstance) {
    }

    public static Object newInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        return objects;
    }

    public Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    public abstract Object dynamicMethod(int method, Object arg, Object arg1);
}
