package sheet;

/** Keeps a bottom sheet settling toward its target state. */
public class SheetSettler {
    public Object sheet;
    public int targetState;
    public boolean settling;

    public SheetSettler(Object sheet) {
        this.sheet = sheet;
    }

    public void settle(int targetState) {
        this.targetState = targetState;
        settling = true;
    }
}
