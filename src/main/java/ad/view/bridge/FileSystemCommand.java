package ad.view.bridge;

import app.json.JsonWriter;

/**
 * One FileSystem.* command (mode 0 save, 1 delete, 2 listing, 3 load, 4 rename, 5 exists,
 * 6 extract, 7 unpack_bundle, 8 create_directory): its DispatchTask (kinds 7 to 15) is queued on
 * the writer, so file commands run one at a time, in order.
 */
public final class FileSystemCommand implements CommandListener {
    public final JsonWriter writer;
    public final int mode;

    public FileSystemCommand(JsonWriter writer, int mode) {
        this.writer = writer;
        this.mode = mode;
    }

    @Override
    public void handle(AdMessage message) {
        JsonWriter.enqueue(writer, new DispatchTask(7 + mode, this, message));
    }
}
