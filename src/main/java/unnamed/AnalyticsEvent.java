/*
 * Holds one analytics event as a generated-style message: a name, timestamps, campaign-style
 * strings, a numeric value, a referrer, a list of items and an event type. The static setters
 * store a field and set its presence bit in bitField0, so the base class can tell set fields from
 * defaults. The ProtoMessage base calls dynamicMethod to get the default instance, a fresh
 * message, a builder, schema info or the initialization flag. The static block registers
 * DEFAULT_INSTANCE when the class loads, before newBuilder can call createBuilder on it.
 */
package unnamed;

public final class AnalyticsEvent extends ProtoMessage implements ProtoMessageView {
  public static final AnalyticsEvent DEFAULT_INSTANCE = new AnalyticsEvent();
  
  /**
   * Presence bits as set by the setters below: 0x1 name, 0x2 timestamp, 0x4 source, 0x8 medium,
   * 0x10 campaign, 0x400 referrer, 0x800 eventType.
   */
  public int bitField0;
  
  public String name_ = "";
  
  
  public long timestamp;
  
  public String source_ = "";
  
  public String medium_ = "";
  
  public String campaign_ = "";
  
  public String content_ = "";
  
  public String term_ = "";
  
  
  public long value;
  
  public String referrer_ = "";
  
  
  /**
   * Repeated field; the schema objects in dynamicMethod pair it with AnalyticsItem.class.
   */
  public ProtoList items_ = emptyList();
  
  /**
   * Holds the argument of setEventType minus one, so passing 3 stores 2.
   */
  public int eventType_;
  
  
  public long startTime;
  
  public long endTime;
  
  static {
    ProtoMessage.registerDefault(AnalyticsEvent.class, DEFAULT_INSTANCE);
  }
  
  public static AnalyticsEventBuilder newBuilder() {
    return (AnalyticsEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  
  public static void setSource(AnalyticsEvent event, String value) {
    // getClass() throws NullPointerException on a null value before any bit or field changes;
    // setSource, setMedium and setName share this check.
    value.getClass();
    event.bitField0 |= 0x4;
    event.source_ = value;
  }
  
  public static void setMedium(AnalyticsEvent event, String value) {
    value.getClass();
    event.bitField0 |= 0x8;
    event.medium_ = value;
  }
  
  @Override
  public final Object dynamicMethod(int method, Object arg, Object arg1) {
    // The selector is shifted down by one. Method 1 reaches case 0 and returns 1 as a byte, 3
    // returns schema info, 4 a new message, 5 a new builder and 6 the default instance; any other
    // value returns null.
    switch (method - 1) {
      default:
        return null;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new AnalyticsEventBuilder(null);
      case 3:
        return new AnalyticsEvent();
      case 2:
        // The schema arguments passed to newInfo include the item class for the repeated field and
        // EventTypeVerifier for the event type.
        Object[] objects = new Object[] { "", "", "", "", "", "", "", "", "", "", "", "", "",
            AnalyticsItem.class, "", EventTypeVerifier.INSTANCE };
        return ProtoMessage.newInfo(DEFAULT_INSTANCE, "", objects);
      case 0:
        return (byte) 1;
    } 
  }
  
  public static AnalyticsEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static void setTimestamp(AnalyticsEvent event, long value) {
    event.bitField0 |= 0x2;
    event.timestamp = value;
  }
  
  public static void setCampaign(AnalyticsEvent event, String value) {
    // No null check here or in setReferrer, so a null value is stored as is and its bit is still
    // set.
    event.bitField0 |= 0x10;
    event.campaign_ = value;
  }
  
  public static void setReferrer(AnalyticsEvent event, String value) {
    event.bitField0 |= 0x400;
    event.referrer_ = value;
  }
  
  public static void setEventType(AnalyticsEvent event, int value) {
    // The field is written before its presence bit, the reverse of the other setters; the result
    // is the same.
    event.eventType_ = value - 1;
    event.bitField0 |= 0x800;
  }
  
  public static void setName(AnalyticsEvent event, String value) {
    value.getClass();
    event.bitField0 |= 0x1;
    event.name_ = value;
  }
  
}
