package ad.view.bridge;

/** A column of an event table: its name and type (3 is text, written quoted). */
public final class ColumnSpec {
    public String name;
    public int type;
}
