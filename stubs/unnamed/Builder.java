// Stand-in for a collections library's content builder; only the members the fragments call.
package unnamed;

public class Builder {
}
