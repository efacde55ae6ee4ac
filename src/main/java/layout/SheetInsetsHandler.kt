package layout

/** Marks a handler of a bottom sheet's window insets (the inset work needs the sheet's private state). */
interface SheetInsetsHandler
