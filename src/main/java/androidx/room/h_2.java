package androidx.room;

/**
 * The base of the SDK's generated insertion adapters: a Room EntityInsertionAdapter over untyped rows,
 * each adapter casting the row to its own entity in bind.
 */
public abstract class h_2 extends EntityInsertionAdapter<Object> {
    public h_2(RoomDatabase database) {
        super(database);
    }
}
