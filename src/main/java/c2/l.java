package c2;

/** The app's own task context: whether tasks under it block (kind 1) or not (kind 0). */
public final class l {
    public final int kind;

    public l(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind == 1 ? "Blocking" : "NonBlocking";
    }
}
