package I5;

/** The drop-down end icon of a text field: [toggleDropdown] opens or closes the list. */
public class DropdownMenuEndIconDelegate {
    public boolean showing;

    public void toggleDropdown() {
        showing = !showing;
    }
}
