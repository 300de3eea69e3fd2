/*
 * Indexed iterator over a MapInterface; kind chooses what getItem returns for a slot: 0 gives the
 * key, 1 gives a MapEntryView over that slot, and any other value gives the value.
 */
package app.core;

public final class ItemAccessor extends IndexedIterator {
    public final int kind;
    public final MapInterface source;

    public ItemAccessor(MapInterface mapInterface, int kind) {
        super(mapInterface);
        this.kind = kind;
        this.source = mapInterface;
    }

    @Override
    public final Object getItem(int index) {
        MapInterface mapInterface = this.source;
        switch (this.kind) {
            case 0:
                Object obj = MapInterface.SENTINEL;
                // Indexing the arrays directly throws ArrayIndexOutOfBoundsException for an
                // out-of-range index.
                return mapInterface.keys()[index];
            case 1:
                return new MapEntryView(mapInterface, index);
            default:
                Object obj2 = MapInterface.SENTINEL;
                return mapInterface.values()[index];
        }
    }
}
