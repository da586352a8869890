// Stand-in for a protobuf runtime's repeated-field list; only the members the fragments call.
package unnamed;

import java.util.ArrayList;

public class ProtoList extends ArrayList {
}
