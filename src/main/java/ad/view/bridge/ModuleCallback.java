package ad.view.bridge;

/** Builds the parameters a module hands on. */
public interface ModuleCallback {
    Object buildParams();
}
