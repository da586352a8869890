package unnamed;

import java.util.HashMap;

public class CacheHolder
{
    public CacheHolder(CacheSource cache)
    {
        // The map is created but not kept.
        new HashMap<>();
    }


}
