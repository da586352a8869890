package unnamed;

import java.util.Comparator;

public class MapBuilders {
    public MapBuilders(SizedMapBuilder capacityMapBuilder){

    }

    // The requested size is not used; the builder always starts with 8.
    public static MapBuilder withCapacity(int sizeMap){
        return new SizedMapBuilder(8);
    }


    /**
     * Each call returns a new builder holding the given comparator.
     */
    public static MapBuilder withComparator(Comparator comparator){
        return new ComparatorMapBuilder(comparator);
    }
}
