/*
 * Turns bridge messages into native views inside an ad container and removes them again. The kind
 * fixed at construction picks one branch of handle, and every branch first asks the container
 * whether it accepts the message, doing nothing otherwise. Create branches build a video, text,
 * button or image view from the message params and add it to the container at the given x and y.
 * They pass per-view handlers with their command names to i_2.c, record both in the container's
 * lists, and store the view under its id in a type-specific map and in the shared views map.
 * Destroy branches remove the id from both maps and tear the view down only when both held it;
 * otherwise the missing view is reported to AdViewRegistry.
 */
package ad.view.bridge;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.appevents.i_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

import logging.AdLogger;
import registry.AdViewRegistry;
import async.DispatchRunnable;
import tracking.ViewPurpose;

/**
 * Each instance handles one kind of bridge command, chosen by kind: 0 creates a video view, 1
 * destroys it, 2 and 3 are posted to AdUtils, 4 creates a text or button view, 5 destroys it, 6
 * creates an image view, and any other value destroys an image view.
 */
public final class BridgeCommandHandler implements CommandListener {
    /**
     * Shared container whose view maps, listener and command lists and view hierarchy every branch
     * reads and changes.
     */
    public final AdContainerInfo container;
    /**
     * Fixed at construction, so one instance only ever runs one branch of handle.
     */
    public final int kind;

    public BridgeCommandHandler(AdContainerInfo container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void handle(AdMessage adMessage) {
        int i = this.kind;
        AdContainerInfo adContainerInfo = this.container;
        switch (i) {
            case 0:
                // The acceptsMessage gate comes first in every branch; a rejected message creates,
                // removes and reports nothing.
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    AdParams adParams = adMessage.params;
                    int id = adParams.getInt("id");
                    VideoAdView videoView = new VideoAdView(adContainerInfo.appContext);
                    // The video view's drawing helpers and its single-thread executor are set by
                    // hand here, before any params are read or the view is attached.
                    videoView.initialized = true;
                    videoView.paint = new Paint();
                    videoView.antiAliasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    videoView.rect = new RectF();
                    videoView.info = new AdParams();
                    videoView.executor = Executors.newSingleThreadExecutor();
                    videoView.container = adContainerInfo;
                    videoView.viewId = id;
                    // The view is its own SurfaceTextureListener, so texture events go straight
                    // back to this VideoAdView.
                    videoView.setSurfaceTextureListener(videoView);
                    AdParams viewParams = adMessage.params;
                    videoView.adSessionId = viewParams.getString("ad_session_id");
                    videoView.x = viewParams.getInt("x");
                    videoView.y = viewParams.getInt("y");
                    videoView.width = viewParams.getInt("width");
                    videoView.height = viewParams.getInt("height");
                    videoView.enableTimer = viewParams.getBoolean("enable_timer");
                    videoView.enableProgress = viewParams.getBoolean("enable_progress");
                    videoView.filepath = viewParams.getString("filepath");
                    videoView.videoWidth = viewParams.getInt("video_width");
                    videoView.videoHeight = viewParams.getInt("video_height");
                    // getClass on the collector throws if it is null; otherwise the density comes
                    // from the static InfoCollector.getDisplayDensity.
                    i_2.e().getInfoCollector().getClass();
                    videoView.density = InfoCollector.getDisplayDensity();
                    AdLogger.log(0, 3, "Original video dimensions = " + videoView.videoWidth + "x" + videoView.videoHeight, true);
                    // The view is added hidden; it stays invisible until something later changes
                    // its visibility.
                    videoView.setVisibility(View.INVISIBLE);
                    // With gravity 0 the margins place the box from the container's top-left. For
                    // example, x=10, y=20, width=300, height=200 gives a 300x200 view whose corner
                    // is 10 px in and 20 px down.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoView.width, videoView.height);
                    layoutParams.setMargins(videoView.x, videoView.y, 0, 0);
                    layoutParams.gravity = 0;
                    adContainerInfo.addView(videoView, layoutParams);
                    // The spinner is added only when enable_progress is set and i_2.a_5 is
                    // non-null. Its side is density*100 px, centered in the container; density 2.0
                    // gives a 200x200 bar.
                    if (videoView.enableProgress) {
                        Context context = i_2.a_5;
                        if (context != null) {
                            ProgressBar progressBar = new ProgressBar(context);
                            adContainerInfo.addView(videoView.progressBar = progressBar, new FrameLayout.LayoutParams((int) (videoView.density * 100.0f), (int) (videoView.density * 100.0f), Gravity.CENTER));
                        }
                    }
                    // A new player is not prepared yet; prepared stays false until the view's own
                    // prepared callback changes it.
                    videoView.mediaPlayer = new MediaPlayer();
                    videoView.prepared = false;
                    try {
                        // Any path starting with "http", including "https", is streamed from the
                        // URL. Every other path is opened as a local file.
                        if (videoView.filepath.startsWith("http")) {
                            videoView.streaming = true;
                            videoView.mediaPlayer.setDataSource(videoView.filepath);
                        } else {
                            // The player keeps its own copy of the descriptor, so the file is
                            // closed once it is handed over.
                            try (FileInputStream fileInputStream = new FileInputStream(videoView.filepath)) {
                                videoView.mediaPlayer.setDataSource(fileInputStream.getFD());
                            }
                        }
                        // The listeners are attached before prepareAsync, so the prepared, error
                        // and completion callbacks reach the view from the start.
                        videoView.mediaPlayer.setOnErrorListener(videoView);
                        videoView.mediaPlayer.setOnPreparedListener(videoView);
                        videoView.mediaPlayer.setOnCompletionListener(videoView);
                        videoView.mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        String message = "Failed to create/prepare MediaPlayer: " + e.toString();
                        i_2.e().getLog().log(0, 0, message, false);
                        videoView.handleError();
                    }
                    // Six MessageHandlers with kinds 0 to 5 are each passed to i_2.c under one
                    // VideoView command name and kept in registeredListeners. The six names are
                    // then added to registeredCommands.
                    MessageHandler playHandler = new MessageHandler(videoView, 0);
                    i_2.c("VideoView.play", playHandler);
                    adContainerInfo.registeredListeners.add(playHandler);
                    MessageHandler boundsHandler = new MessageHandler(videoView, 1);
                    i_2.c("VideoView.set_bounds", boundsHandler);
                    adContainerInfo.registeredListeners.add(boundsHandler);
                    MessageHandler visibleHandler = new MessageHandler(videoView, 2);
                    i_2.c("VideoView.set_visible", visibleHandler);
                    adContainerInfo.registeredListeners.add(visibleHandler);
                    MessageHandler pauseHandler = new MessageHandler(videoView, 3);
                    i_2.c("VideoView.pause", pauseHandler);
                    adContainerInfo.registeredListeners.add(pauseHandler);
                    MessageHandler seekHandler = new MessageHandler(videoView, 4);
                    i_2.c("VideoView.seek_to_time", seekHandler);
                    adContainerInfo.registeredListeners.add(seekHandler);
                    MessageHandler volumeHandler = new MessageHandler(videoView, 5);
                    i_2.c("VideoView.set_volume", volumeHandler);
                    adContainerInfo.registeredListeners.add(volumeHandler);
                    adContainerInfo.registeredCommands.add("VideoView.play");
                    adContainerInfo.registeredCommands.add("VideoView.set_bounds");
                    adContainerInfo.registeredCommands.add("VideoView.set_visible");
                    adContainerInfo.registeredCommands.add("VideoView.pause");
                    adContainerInfo.registeredCommands.add("VideoView.seek_to_time");
                    adContainerInfo.registeredCommands.add("VideoView.set_volume");
                    // The same view is stored in videoViews and views under one id; destroying it
                    // needs both entries.
                    adContainerInfo.videoViews.put(id, videoView);
                    adContainerInfo.views.put(id, videoView);
                    // Every created view, of any type, is also registered with the container as
                    // ViewPurpose.OTHER.
                    adContainerInfo.registerView(videoView, ViewPurpose.OTHER);
                    return;
                }
                return;
            case 1:
                // Both maps are emptied for the id before the check, so if only one held it, that
                // entry is still gone after the report.
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    int id = adMessage.params.getInt("id");
                    View view = adContainerInfo.views.remove(Integer.valueOf(id));
                    VideoAdView videoView = adContainerInfo.videoViews.remove(Integer.valueOf(id));
                    // If either map lacked the id, the message type and the id passed through
                    // AdLogger.concat go to AdViewRegistry.reportMissingView and nothing is torn
                    // down.
                    if (view == null || videoView == null) {
                        AdViewRegistry registry = i_2.e().getAdViewRegistry();
                        String idText = AdLogger.concat(id, "");
                        String type = adMessage.type;
                        registry.getClass();
                        AdViewRegistry.reportMissingView(type, idText);
                        return;
                    }
                    // The teardown order is: release the player if there is one, flag the view
                    // destroyed if it has a surface texture, stop its executor, then detach it
                    // from the container.
                    if (videoView.mediaPlayer != null) {
                        videoView.releasePlayer();
                    }
                    if (videoView.surfaceTexture != null) {
                        videoView.destroyed = true;
                    }
                    videoView.executor.shutdown();
                    adContainerInfo.removeView(videoView);
                    return;
                }
                return;
            case 2:
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    // Only the container check runs within this call. The rest is wrapped with
                    // this handler and handed to AdUtils.post, and 22 selects the task.
                    AdUtils.post(new DispatchRunnable(22, this, adMessage, false));
                    return;
                }
                return;
            case 3:
                // Kind 3 follows the same container check and deferral as kind 2, with task number
                // 23.
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    AdUtils.post(new DispatchRunnable(23, this, adMessage, false));
                    return;
                }
                return;
            case 4:
                // Text and button creation share this branch; the params decide which view type is
                // built.
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    AdParams adParams = adMessage.params;
                    int id = adParams.getInt("id");
                    // When "editable" is true the view is an EditableTextView and "button" is
                    // ignored. Otherwise "button" true gives a ButtonView with the device default
                    // button style, and false gives a plain ButtonView.
                    View view = adParams.getBoolean("editable") ? new EditableTextView(adContainerInfo.appContext) : !adParams.getBoolean("button") ? new ButtonView(adContainerInfo.appContext) : new ButtonView(adContainerInfo.appContext, null, android.R.style.Widget_DeviceDefault_Button);
                    if (view instanceof EditableTextView) {
                        EditableTextView editableTextView = (EditableTextView) view;
                        editableTextView.viewId = id;
                        editableTextView.container = adContainerInfo;
                        AdParams viewParams = adMessage.params;
                        editableTextView.adSessionId = viewParams.getString("ad_session_id");
                        editableTextView.x = viewParams.getInt("x");
                        editableTextView.y = viewParams.getInt("y");
                        editableTextView.width = viewParams.getInt("width");
                        editableTextView.height = viewParams.getInt("height");
                        editableTextView.fontFamily = viewParams.getInt("font_family");
                        editableTextView.fontStyle = viewParams.getInt("font_style");
                        editableTextView.fontSize = viewParams.getInt("font_size");
                        editableTextView.backgroundColor = viewParams.getString("background_color");
                        editableTextView.fontColor = viewParams.getString("font_color");
                        editableTextView.text = viewParams.getString("text");
                        editableTextView.alignX = viewParams.getInt("align_x");
                        editableTextView.alignY = viewParams.getInt("align_y");
                        // 4 is View.INVISIBLE, so the text view also starts hidden.
                        editableTextView.setVisibility(4);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(editableTextView.width, editableTextView.height);
                        layoutParams.setMargins(editableTextView.x, editableTextView.y, 0, 0);
                        layoutParams.gravity = 0;
                        adContainerInfo.addView(editableTextView, layoutParams);
                        // font_family 0 selects DEFAULT, 1 SERIF, 2 SANS_SERIF and 3 MONOSPACE.
                        // Any other value leaves the view's current typeface as it is.
                        int fontFamily = editableTextView.fontFamily;
                        if (fontFamily != 0) {
                            if (fontFamily == 1) {
                                editableTextView.setTypeface(Typeface.SERIF);
                            } else if (fontFamily == 2) {
                                editableTextView.setTypeface(Typeface.SANS_SERIF);
                            } else if (fontFamily == 3) {
                                editableTextView.setTypeface(Typeface.MONOSPACE);
                            }
                        } else {
                            editableTextView.setTypeface(Typeface.DEFAULT);
                        }
                        // This must run after the family step because it reapplies getTypeface
                        // with a style. Styles 0 to 3 are Android's normal, bold, italic and
                        // bold-italic constants; other values change nothing.
                        int fontStyle = editableTextView.fontStyle;
                        if (fontStyle != 0) {
                            if (fontStyle == 1) {
                                editableTextView.setTypeface(editableTextView.getTypeface(), 1);
                            } else if (fontStyle == 2) {
                                editableTextView.setTypeface(editableTextView.getTypeface(), 2);
                            } else if (fontStyle == 3) {
                                editableTextView.setTypeface(editableTextView.getTypeface(), 3);
                            }
                        } else {
                            editableTextView.setTypeface(editableTextView.getTypeface(), 0);
                        }
                        editableTextView.setText(editableTextView.text);
                        editableTextView.setTextSize((float) editableTextView.fontSize);
                        // Horizontal and vertical alignment are converted separately by toGravity
                        // and OR-ed into one gravity value.
                        editableTextView.setGravity(EditableTextView.toGravity(true, editableTextView.alignX) | EditableTextView.toGravity(false, editableTextView.alignY));
                        // An empty color string leaves the default background or text color. Any
                        // other string is parsed by AdUtils.parseColor.
                        if (!editableTextView.backgroundColor.equals("")) {
                            editableTextView.setBackgroundColor(AdUtils.parseColor(editableTextView.backgroundColor));
                        }
                        if (!editableTextView.fontColor.equals("")) {
                            editableTextView.setTextColor(AdUtils.parseColor(editableTextView.fontColor));
                        }
                        // Ten TextViewActions with kinds 0 to 9 are each passed to i_2.c under one
                        // TextView command name, and each is kept in registeredListeners.
                        TextViewAction visibleAction = new TextViewAction(editableTextView, 1);
                        i_2.c("TextView.set_visible", visibleAction);
                        adContainerInfo.registeredListeners.add(visibleAction);
                        TextViewAction boundsAction = new TextViewAction(editableTextView, 2);
                        i_2.c("TextView.set_bounds", boundsAction);
                        adContainerInfo.registeredListeners.add(boundsAction);
                        TextViewAction fontColorAction = new TextViewAction(editableTextView, 3);
                        i_2.c("TextView.set_font_color", fontColorAction);
                        adContainerInfo.registeredListeners.add(fontColorAction);
                        TextViewAction backgroundColorAction = new TextViewAction(editableTextView, 4);
                        i_2.c("TextView.set_background_color", backgroundColorAction);
                        adContainerInfo.registeredListeners.add(backgroundColorAction);
                        TextViewAction typefaceAction = new TextViewAction(editableTextView, 5);
                        i_2.c("TextView.set_typeface", typefaceAction);
                        adContainerInfo.registeredListeners.add(typefaceAction);
                        TextViewAction fontSizeAction = new TextViewAction(editableTextView, 6);
                        i_2.c("TextView.set_font_size", fontSizeAction);
                        adContainerInfo.registeredListeners.add(fontSizeAction);
                        TextViewAction fontStyleAction = new TextViewAction(editableTextView, 7);
                        i_2.c("TextView.set_font_style", fontStyleAction);
                        adContainerInfo.registeredListeners.add(fontStyleAction);
                        TextViewAction getTextAction = new TextViewAction(editableTextView, 8);
                        i_2.c("TextView.get_text", getTextAction);
                        adContainerInfo.registeredListeners.add(getTextAction);
                        TextViewAction setTextAction = new TextViewAction(editableTextView, 9);
                        i_2.c("TextView.set_text", setTextAction);
                        adContainerInfo.registeredListeners.add(setTextAction);
                        TextViewAction alignAction = new TextViewAction(editableTextView, 0);
                        i_2.c("TextView.align", alignAction);
                        adContainerInfo.registeredListeners.add(alignAction);
                        adContainerInfo.registeredCommands.add("TextView.set_visible");
                        adContainerInfo.registeredCommands.add("TextView.set_bounds");
                        adContainerInfo.registeredCommands.add("TextView.set_font_color");
                        adContainerInfo.registeredCommands.add("TextView.set_background_color");
                        adContainerInfo.registeredCommands.add("TextView.set_typeface");
                        adContainerInfo.registeredCommands.add("TextView.set_font_size");
                        adContainerInfo.registeredCommands.add("TextView.set_font_style");
                        adContainerInfo.registeredCommands.add("TextView.get_text");
                        adContainerInfo.registeredCommands.add("TextView.set_text");
                        adContainerInfo.registeredCommands.add("TextView.align");
                        // editableFlags records TRUE here so the destroy branch knows to look in
                        // textViews rather than buttonViews.
                        adContainerInfo.textViews.put(id, (TextView) view);
                        adContainerInfo.views.put(id, view);
                        adContainerInfo.editableFlags.put(id, Boolean.TRUE);
                    } else if (view instanceof ButtonView) {
                        ButtonView buttonView = (ButtonView) view;
                        buttonView.viewId = id;
                        buttonView.message = adMessage;
                        buttonView.container = adContainerInfo;
                        buttonView.initialize();
                        adContainerInfo.buttonViews.put(id, buttonView);
                        adContainerInfo.views.put(id, view);
                        adContainerInfo.editableFlags.put(id, Boolean.FALSE);
                    }
                    // Both the text and the button path end with the view registered as
                    // ViewPurpose.OTHER.
                    adContainerInfo.registerView(view, ViewPurpose.OTHER);
                    return;
                }
                return;
            case 5:
                // The id is removed from views before the type is known.
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    int id = adMessage.params.getInt("id");
                    View view = adContainerInfo.views.remove(Integer.valueOf(id));
                    TextView textView;
                    // The removed flag chooses the map. TRUE means textViews; FALSE or no flag at
                    // all means buttonViews.
                    if (Boolean.TRUE.equals(adContainerInfo.editableFlags.remove(Integer.valueOf(id)))) {
                        textView = adContainerInfo.textViews.remove(Integer.valueOf(id));
                    } else {
                        textView = adContainerInfo.buttonViews.remove(Integer.valueOf(id));
                    }
                    // A hit in only one of the two maps still counts as missing and is reported
                    // without removing anything from the container.
                    if (view == null || textView == null) {
                        AdViewRegistry registry = i_2.e().getAdViewRegistry();
                        String idText = AdLogger.concat(id, "");
                        String type = adMessage.type;
                        registry.getClass();
                        AdViewRegistry.reportMissingView(type, idText);
                        return;
                    }
                    // Removing the view does not drop its TextView handlers from
                    // registeredListeners in this branch.
                    adContainerInfo.removeView(textView);
                    return;
                }
                return;
            case 6:
                // The "x" and "y" params become containerLeft and containerTop, and the scaling
                // step below may shift them.
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    int id = adMessage.params.getInt("id");
                    AdImageView imageView = new AdImageView(adContainerInfo.appContext);
                    imageView.viewId = id;
                    imageView.adContainer = adContainerInfo;
                    AdParams viewParams = adMessage.params;
                    imageView.adSessionId = viewParams.getString("ad_session_id");
                    imageView.containerLeft = viewParams.getInt("x");
                    imageView.containerTop = viewParams.getInt("y");
                    imageView.width = viewParams.getInt("width");
                    imageView.height = viewParams.getInt("height");
                    imageView.filepath = viewParams.getString("filepath");
                    imageView.scaleToDpi = viewParams.getBoolean("dpi");
                    imageView.invertY = viewParams.getBoolean("invert_y");
                    imageView.wrapContent = viewParams.getBoolean("wrap_content");
                    // The image is loaded before scaling because scaling reads the drawable's
                    // intrinsic size; a missing or undecodable image keeps the given size.
                    imageView.setImageURI(Uri.fromFile(new File(imageView.filepath)));
                    // Scaling needs "dpi" and a decoded drawable. For example, density 2, height
                    // 50 and a 100x200 drawable (width x height) give scaledHeight 100 and scale
                    // 0.5. The view becomes 50 wide and 100 high.
                    if (imageView.scaleToDpi && imageView.getDrawable() != null) {
                        i_2.e().getInfoCollector().getClass();
                        float scaledHeight = InfoCollector.getDisplayDensity() * ((float) imageView.height);
                        float scale = scaledHeight / ((float) imageView.getDrawable().getIntrinsicHeight());
                        imageView.height = (int) (((float) imageView.getDrawable().getIntrinsicHeight()) * scale);
                        imageView.width = (int) (((float) imageView.getDrawable().getIntrinsicWidth()) * scale);
                        // The left offset moves left by the scaled width. The top offset moves
                        // down by the scaled height when invert_y is set and up by it otherwise;
                        // in the example, 50 px left and 100 px up or down.
                        imageView.containerLeft -= imageView.width;
                        if (imageView.invertY) {
                            imageView.containerTop += imageView.height;
                        } else {
                            imageView.containerTop -= imageView.height;
                        }
                    }
                    imageView.setVisibility(View.INVISIBLE);
                    // With wrap_content the size comes from the image itself, but the margins
                    // still use the offsets adjusted above.
                    FrameLayout.LayoutParams layoutParams = imageView.wrapContent ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(imageView.width, imageView.height);
                    layoutParams.setMargins(imageView.containerLeft, imageView.containerTop, 0, 0);
                    layoutParams.gravity = 0;
                    adContainerInfo.addView(imageView, layoutParams);
                    // Three ViewMessageHandlers with kinds 0 to 2 are passed to i_2.c under the
                    // ImageView command names and kept in registeredListeners.
                    ViewMessageHandler visibleHandler = new ViewMessageHandler(imageView, 0);
                    i_2.c("ImageView.set_visible", visibleHandler);
                    adContainerInfo.registeredListeners.add(visibleHandler);
                    ViewMessageHandler boundsHandler = new ViewMessageHandler(imageView, 1);
                    i_2.c("ImageView.set_bounds", boundsHandler);
                    adContainerInfo.registeredListeners.add(boundsHandler);
                    ViewMessageHandler imageHandler = new ViewMessageHandler(imageView, 2);
                    i_2.c("ImageView.set_image", imageHandler);
                    adContainerInfo.registeredListeners.add(imageHandler);
                    adContainerInfo.registeredCommands.add("ImageView.set_visible");
                    adContainerInfo.registeredCommands.add("ImageView.set_bounds");
                    adContainerInfo.registeredCommands.add("ImageView.set_image");
                    // Like the other view types, the image is stored in its own map and in the
                    // shared views map under one id.
                    adContainerInfo.imageViews.put(id, imageView);
                    adContainerInfo.views.put(id, imageView);
                    adContainerInfo.registerView(imageView, ViewPurpose.OTHER);
                    return;
                }
                return;
            // Any kind outside 0 to 6, negative values included, lands here and destroys an image
            // view.
            default:
                if (adContainerInfo.acceptsMessage(adMessage)) {
                    int id = adMessage.params.getInt("id");
                    View view = adContainerInfo.views.remove(Integer.valueOf(id));
                    View imageView = adContainerInfo.imageViews.remove(Integer.valueOf(id));
                    // Both maps were already emptied for this id, so a report here leaves no map
                    // entry behind either.
                    if (view == null || imageView == null) {
                        AdViewRegistry registry = i_2.e().getAdViewRegistry();
                        String idText = AdLogger.concat(id, "");
                        String type = adMessage.type;
                        registry.getClass();
                        AdViewRegistry.reportMissingView(type, idText);
                        return;
                    }
                    adContainerInfo.removeView(imageView);
                    return;
                }
                return;
        }
    }
}
