package I5;

/** The drop-down end icon of a text field: [u] opens or closes the list. */
public class l {
    public boolean showing;

    public void u() {
        showing = !showing;
    }
}
