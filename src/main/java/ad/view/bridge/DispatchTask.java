/*
 * Runs one of many unrelated jobs chosen by an integer kind, casting the stored target and
 * argument to whatever types that job expects, so a single Runnable can be posted to handlers and
 * executors for any of them. Many kinds answer a bridge request: they read keys from an
 * AdMessage's params, perform a reward, file or signal operation, and send a reply built with
 * AdMessage.reply. Kinds 7 through 15 share a file-system pattern: prepare storage, do the
 * operation, reply, then call JsonWriter.drainQueue on the command's writer. Kind 22 drains a
 * LimitedExecutor and may re-post this same instance, which is why argument is mutable while kind
 * and target are final.
 */
package ad.view.bridge;

import android.app.AlertDialog;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.facebook.appevents.i_2;
import com.facebook.appevents.m_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.InterstitialAdManager;
import helpers.UuidList;
import app.config.TrackerHolder;
import app.context.DefaultContext;
import app.coroutine.ContinuationHolder;
import app.coroutine.ErrorHandling;
import app.coroutine.ResumeToken;
import dialogs.DialogState;
import app.dispatch.LimitedExecutor;
import app.holder.AppPrefsHolder;
import app.io.LimitedInputStream;
import app.json.JsonWriter;
import app.lang.VoidResult;
import logging.AdLogger;
import app.mediation.RewardedAdRouter;
import app.mediation.RewardedAdSession;
import app.mediation.ZoneRewardItem;
import app.navigation.StringFormat;
import app.prefs.PreferenceUtils;
import app.request.QueryHolder;
import app.scheduler.QueuedTask;
import app.signals.SignalsCallback;
import app.sync.LockWaiter;
import app.sync.SyncLock;
import app.thread.StrictExecutor;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 23 falls into the default branch, which
     * treats target as a StrictExecutor and argument as a Runnable.
     */
    public final int kind;
    /**
     * Not final because kind 22 overwrites it with the next pending task before handing this
     * instance back to the dispatcher.
     */
    public Object argument;
    public final Object target;

    /**
     * Callers must pair kind with target and argument of the types that case casts to, otherwise
     * run fails with a ClassCastException.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a kind 17 task with the behavior as target and the view as argument; the boolean only
     * selects this overload.
     */
    public DispatchTask(SwipeDismissBehavior behavior, View view, boolean unused) {
        this(17, behavior, view);
    }

    /**
     * The flag only selects this overload and swaps the two objects, so new DispatchTask(k, a, b,
     * true) stores target = b and argument = a.
     */
    public DispatchTask(int kind, Object target, Object argument, boolean swapped) {
        this(kind, argument, target);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdSessionHolder sessionHolder = (AdSessionHolder) target;
                RewardedAdRouter rewardManager = sessionHolder.rewardRouter;
                AdMessage message = (AdMessage) argument;
                AdParams params = message.params;

                // Reward amount, name, success flag and zone id all come from the incoming
                // message's params.
                int rewardAmount = params.getInt("reward_amount");
                String rewardName = params.getString("reward_name");
                boolean succeeded = params.getBoolean("success");
                String zoneId = params.getString("zone_id");

                // Calling getClass on the router throws a NullPointerException if the session
                // holder has no router.
                rewardManager.getClass();

                // findAd is static and keyed by zone id; if no session or no callback is
                // registered, the event is dropped without a reply.
                RewardedAdSession zone = RewardedAdRouter.findAd(zoneId);
                if (zone != null) {
                    MediationRewardedAdCallback callback = zone.callback;
                    if (callback != null) {
                        // Video completion is reported whether or not the view succeeded; a reward
                        // follows only on success, e.g. success true, amount 5, name "coins"
                        // yields a reward item with those two values.
                        callback.onVideoComplete();
                        if (succeeded) {
                            ZoneRewardItem reward = new ZoneRewardItem(rewardName, rewardAmount);
                            zone.callback.onUserEarnedReward(reward);
                        }
                    }
                }
                return;

            case 1:
                String adSessionId = (String) argument;
                try {
                    // The OMID session is looked up by the ad session id; any RuntimeException in
                    // the lookup, cast or apply ends this case silently.
                    OmidSessionHolder sessionData = (OmidSessionHolder) i_2.e().omidSessions.get(adSessionId);
                    if (sessionData != null) {
                        String url = (String) target;
                        QueryHolder data = new QueryHolder();

                        // The query is set when either the session id or the url passes isValid;
                        // otherwise the session receives an empty QueryHolder.
                        if (AdUtils.isValid(adSessionId) || AdUtils.isValid(url)) {
                            data.setQuery(url);
                        }

                        sessionData.apply(data);
                    }
                } catch (RuntimeException ignored) {
                }
                return;

            case 2:
                AdParams messagePayload = new AdParams();
                AdParams eventData = new AdParams();
                IabSession iabSessionInfo = (IabSession) target;

                // The event data holds the session type, session id and the event name passed as
                // argument, and is then nested as a string inside an iab_hook payload.
                m_2.k(iabSessionInfo.sessionType, "session_type", eventData);
                m_2.g(eventData, "session_id", iabSessionInfo.sessionId);
                m_2.g(eventData, "event", (String) argument);
                m_2.g(messagePayload, "type", "iab_hook");
                m_2.g(messagePayload, "message", eventData.toString());

                // Sent as a new outgoing message rather than a reply, since no incoming request is
                // involved.
                new AdMessage(0, "CustomMessage.controller_send", messagePayload).send();
                return;

            case 3:
                DeferredReply deferredReply = (DeferredReply) target;

                // The stored request builds the reply with argument as its payload, and the reply
                // is then sent.
                AdMessage sender = deferredReply.request.reply((AdParams) argument);
                sender.send();
                return;

            case 4:
                DialogState state = (DialogState) target;
                // The flag is set before show() runs, so it already reads true while the dialog is
                // being created; current then keeps the dialog that show() returns.
                state.showing = true;

                state.current = ((AlertDialog.Builder) argument).show();
                return;

            case 5:
                LogSettings settingsHolder = (LogSettings) target;

                ArrayList<QueuedEntry> listPtr = settingsHolder.entries;
                QueuedEntry queuedEntry = (QueuedEntry) argument;
                // Entries are appended in arrival order and duplicates are kept.
                listPtr.add(queuedEntry);
                return;

            case 6:
                AdSessionHolder contextRef = (AdSessionHolder) target;

                ControllerModule configManager = (ControllerModule) argument;
                // The controller module is refreshed first and the session log flushed afterwards.
                configManager.refresh();
                contextRef.getLog().flush();
                return;

            case 7:
                FileSystemCommand adMonitor = (FileSystemCommand) target;

                JsonWriter jsonWriter = adMonitor.writer;
                // Only forces a NullPointerException if the command has no writer; the writes
                // below use static JsonWriter methods.
                jsonWriter.getClass();

                AdMessage request = (AdMessage) argument;
                AdParams requestParams = request.params;

                String outputPath = requestParams.getString("filepath");
                String encodedBytes = requestParams.getString("data");
                String encodingType = requestParams.getString("encoding");

                // Only the exact string "utf8" enables UTF-8 mode; any other value writes in the
                // other mode.
                boolean utf8Mode = encodingType.equals("utf8");

                // Storage is prepared before any file is touched, in each of the file-system
                // kinds.
                i_2.e().getStorage().prepare();

                AdParams resultPayload = new AdParams();
                try {
                    JsonWriter.writeFile(outputPath, encodedBytes, utf8Mode);
                    m_2.l(resultPayload, "success", true);

                    AdMessage result = request.reply(resultPayload);
                    result.send();
                } catch (IOException exc) {
                    // A write failure is answered with success false instead of propagating the
                    // IOException.
                    AdLogger.putAndReply(resultPayload, "success", false, request, resultPayload);
                }

                // Runs after both the success and failure replies so the writer's queue advances
                // after every command.
                JsonWriter.drainQueue(adMonitor.writer);
                return;

            case 8:
                AdMessage request2 = (AdMessage) argument;
                String targetPath = request2.params.getString("filepath");
                File targetFile = new File(targetPath);

                FileSystemCommand holder2 = (FileSystemCommand) target;
                JsonWriter writer2 = holder2.writer;
                writer2.getClass();

                i_2.e().getStorage().prepare();

                AdParams resultPayload2 = new AdParams();
                // The boolean from deleteRecursively goes straight into the success value; both
                // outcomes send a reply.
                if (JsonWriter.deleteRecursively(targetFile)) {
                    AdLogger.putAndReply(resultPayload2, "success", true, request2, resultPayload2);
                } else {
                    AdLogger.putAndReply(resultPayload2, "success", false, request2, resultPayload2);
                }

                JsonWriter.drainQueue(holder2.writer);
                return;

            case 9:
                FileSystemCommand fileManager = (FileSystemCommand) target;

                JsonWriter writer3 = fileManager.writer;
                writer3.getClass();

                AdMessage message3 = (AdMessage) argument;
                AdParams payload3 = message3.params;
                String directoryPath = payload3.getString("filepath");

                i_2.e().getStorage().prepare();

                AdParams resultPayload3 = new AdParams();

                File folder = new File(directoryPath);
                // File.list returns null when the path is not a readable directory, which becomes
                // a failure reply; an empty directory gives success with an empty entries list.
                String[] fileList = folder.list();

                if (fileList != null) {
                    UuidList entries = new UuidList(29);

                    for (String name : fileList) {
                        AdParams entry = new AdParams();
                        m_2.g(entry, "filename", name);

                        // Each child path is rebuilt from the directory path and name so
                        // isDirectory can be tested per entry.
                        String composedPath = PreferenceUtils.join(directoryPath, name);
                        File entryFile = new File(composedPath);
                        if (entryFile.isDirectory()) {
                            m_2.l(entry, "is_folder", true);
                        } else {
                            m_2.l(entry, "is_folder", false);
                        }

                        entries.add(entry);
                    }

                    m_2.l(resultPayload3, "success", true);
                    m_2.f(resultPayload3, "entries", entries);

                    AdMessage fileInfo = message3.reply(resultPayload3);
                    fileInfo.send();
                } else {
                    AdLogger.putAndReply(resultPayload3, "success", false, message3, resultPayload3);
                }

                JsonWriter.drainQueue(fileManager.writer);
                return;

            case 10:
                FileSystemCommand ioHolder = (FileSystemCommand) target;

                JsonWriter ioWriter = ioHolder.writer;
                ioWriter.getClass();

                AdMessage message4 = (AdMessage) argument;
                AdParams payload4 = message4.params;

                String path4 = payload4.getString("filepath");

                String encodingType4 = payload4.getString("encoding");
                // A missing encoding key leaves UTF-8 mode off instead of failing.
                boolean useUtf8 = false;
                if (encodingType4 != null) {
                    useUtf8 = encodingType4.equals("utf8");
                }

                i_2.e().getStorage().prepare();

                AdParams result4 = new AdParams();
                try {
                    // The whole file is read into one builder and returned as the data value; an
                    // IOException turns into a failure reply.
                    StringBuilder contentHolder = JsonWriter.readFile(path4, useUtf8);
                    m_2.l(result4, "success", true);
                    m_2.g(result4, "data", contentHolder.toString());

                    AdMessage response4 = message4.reply(result4);
                    response4.send();
                } catch (IOException ignored) {
                    AdLogger.putAndReply(result4, "success", false, message4, result4);
                }
                JsonWriter.drainQueue(ioHolder.writer);
                return;

            case 11:
                FileSystemCommand logHandlerWrapper = (FileSystemCommand) target;

                logHandlerWrapper.writer.getClass();
                AdMessage message5 = (AdMessage) argument;
                AdParams payload5 = message5.params;

                String oldFilename = payload5.getString("filepath");
                String newFilename = payload5.getString("new_filepath");

                i_2.e().getStorage().prepare();

                AdParams payloadObject = new AdParams();
                try {
                    File fileHandle1 = new File(oldFilename);
                    File fileHandle2 = new File(newFilename);
                    // renameTo signals most failures by returning false rather than throwing, so
                    // both outcomes reply; the catch covers exceptions such as a
                    // NullPointerException from a null path.
                    if (fileHandle1.renameTo(fileHandle2)) {
                        m_2.l(payloadObject, "success", true);

                        AdMessage resultObject = message5.reply(payloadObject);
                        resultObject.send();
                    } else {
                        m_2.l(payloadObject, "success", false);

                        AdMessage resultObject2 = message5.reply(payloadObject);
                        resultObject2.send();
                    }
                } catch (Exception ignored) {
                    AdLogger.putAndReply(payloadObject, "success", false, message5, payloadObject);
                }
                JsonWriter.drainQueue(logHandlerWrapper.writer);
                return;

            case 12:
                FileSystemCommand fileService = (FileSystemCommand) target;

                JsonWriter fileWriter = fileService.writer;
                fileWriter.getClass();

                AdMessage message6 = (AdMessage) argument;
                AdParams payload6 = message6.params;

                String targetLocation = payload6.getString("filepath");

                i_2.e().getStorage().prepare();

                AdParams payloadObject6 = new AdParams();

                try {
                    File file = new File(targetLocation);
                    // result carries whether the path exists while success stays true even when it
                    // does not; success is false only if an exception occurs.
                    m_2.l(payloadObject6, "result", file.exists());
                    m_2.l(payloadObject6, "success", true);

                    AdMessage output = message6.reply(payloadObject6);
                    output.send();
                } catch (Exception e) {
                    m_2.l(payloadObject6, "result", false);
                    AdLogger.putAndReply(payloadObject6, "success", false, message6, payloadObject6);
                    e.printStackTrace();
                }
                JsonWriter.drainQueue(fileService.writer);
                return;

            case 13:
                FileSystemCommand fileManager7 = (FileSystemCommand) target;

                JsonWriter jsonWriter7 = fileManager7.writer;
                jsonWriter7.getClass();

                AdMessage message7 = (AdMessage) argument;
                AdParams payload7 = message7.params;
                String loadPath = payload7.getString("filepath");

                i_2.e().getStorage().prepare();

                AdParams payloadObject7 = new AdParams();
                boolean issueEncountered = false;

                try {
                    int bufferOffset = payload7.getInt("offset");
                    int bufferSize = payload7.getInt("size");
                    boolean isCompressed = payload7.getBoolean("gunzip");
                    String outputPath7 = payload7.getString("output_filepath");

                    InputStream inputStream7 = new FileInputStream(loadPath);

                    // skip may consume fewer bytes than asked, so it loops until the offset is
                    // used up, e.g. offset 5000 could be consumed as 4096 then 904.
                    while (bufferOffset > 0) {
                        bufferOffset -= (int) inputStream7.skip(bufferOffset);
                    }

                    // The size value becomes the limit of the wrapper that sits directly over the
                    // file stream.
                    LimitedInputStream inputStream3 = new LimitedInputStream();
                    inputStream3.source = inputStream7;
                    inputStream3.limit = bufferSize;
                    InputStream stream = inputStream3;

                    // With gunzip set, the GZIP stream reads from the limited wrapper, so size
                    // applies to the compressed bytes while the reported size counts the
                    // decompressed bytes.
                    if (isCompressed) {
                        stream = new GZIPInputStream(inputStream3, 1024);
                    }

                    // An empty output path returns the bytes inline in the reply; any other path
                    // streams them to that file instead.
                    if (outputPath7.equals("")) {
                        // available() is only a capacity hint for the builder, not the final
                        // length.
                        int size4 = stream.available();

                        StringBuilder readBuilder7 = new StringBuilder(size4);
                        byte[] byteBuffer7 = new byte[1024];
                        int readBytes7 = stream.read(byteBuffer7, 0, 1024);

                        while (readBytes7 >= 0) {
                            // ISO-8859-1 maps each byte to exactly one char, so the builder length
                            // equals the byte count, e.g. 3000 bytes read as 1024, 1024 and 952
                            // give size 3000.
                            readBuilder7.append(new String(byteBuffer7, 0, readBytes7, "ISO-8859-1"));
                            readBytes7 = stream.read(byteBuffer7, 0, 1024);
                        }

                        int totalRead7 = readBuilder7.length();
                        m_2.k(totalRead7, "size", payloadObject7);
                        m_2.g(payloadObject7, "data", readBuilder7.toString());
                    } else {
                        FileOutputStream outputStream7 = new FileOutputStream(outputPath7);

                        int totalRead7 = 0;
                        try {
                            byte[] intermediateBuffer = new byte[1024];
                            int n1 = stream.read(intermediateBuffer, 0, 1024);
                            while (n1 >= 0) {
                                outputStream7.write(intermediateBuffer, 0, n1);
                                // Counts bytes actually written so the reply reports the
                                // decompressed length when gunzip is used.
                                totalRead7 += n1;
                                n1 = stream.read(intermediateBuffer, 0, 1024);
                            }
                        } finally {
                            // The output file is closed even when a read throws, before the
                            // exception reaches the outer catch.
                            outputStream7.close();
                        }
                        m_2.k(totalRead7, "size", payloadObject7);
                    }

                    stream.close();
                    m_2.l(payloadObject7, "success", true);

                    AdMessage output7 = message7.reply(payloadObject7);
                    output7.send();
                } catch (IOException readError) {
                    // A failed read only sets the flag; the single failure reply is sent after the
                    // catch blocks.
                    issueEncountered = true;
                } catch (OutOfMemoryError outOfMemory) {
                    // Running out of memory logs the error and disables the session as well as
                    // failing this request.
                    i_2.e().getLog().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    i_2.e().disable();
                    issueEncountered = true;
                }

                // Failures reply once here; the success path already replied inside the try.
                if (issueEncountered) {
                    AdLogger.putAndReply(payloadObject7, "success", false, message7, payloadObject7);
                }
                JsonWriter.drainQueue(fileManager7.writer);
                return;

            case 14:
                JsonWriter writerr = ((FileSystemCommand) target).writer;

                AdMessage messagr2 = (AdMessage) argument;
                writerr.getClass();
                AdParams datar = messagr2.params;
                String targetPath2 = datar.getString("filepath");
                String bundlePath = datar.getString("bundle_path");
                UuidList fileNames = m_2.getArray(datar, "bundle_filenames");

                i_2.e().getStorage().prepare();

                AdParams resultr = new AdParams();
                boolean unzipOk2 = true;
                try {
                    File archive = new File(bundlePath);
                    RandomAccessFile arch2 = new RandomAccessFile(archive, "r");
                    byte[] metadat2 = new byte[32];

                    // 8-byte header; its second int is the number of bundled files
                    arch2.readInt();
                    int quanti2 = arch2.readInt();
                    UuidList sizess = new UuidList(29);
                    byte[] buf2 = new byte[1024];
                    int unp = 0;
                    boolean namesFound = true;

                    while (unp < quanti2) {
                        // 44-byte index entry: 32 skipped bytes, an unused int, the data offset and the size
                        arch2.seek((unp * 44) + 8);
                        arch2.read(metadat2);
                        arch2.readInt();
                        int beg2 = arch2.readInt();
                        int sz2 = arch2.readInt();
                        // Sizes are collected in entry order, so file_sizes[i] matches
                        // bundle_filenames[i].
                        synchronized ((JSONArray) sizess.array) {
                            ((JSONArray) sizess.array).put(sz2);
                        }

                        String fiName2;
                        try {
                            // The output path is plain concatenation, so filepath must end with a
                            // separator, e.g. "/x/" + "a.js" gives "/x/a.js".
                            fiName2 = targetPath2 + ((JSONArray) fileNames.array).get(unp);
                        } catch (JSONException unused) {
                            String errMsg = "Couldn't extract file name at index " + unp + " unpacking ad unit bundle at " + bundlePath;
                            i_2.e().getLog().log(0, 0, errMsg, false);
                            namesFound = false;
                            break;
                        }

                        // Each file's data is read from its own offset, not from the end of the
                        // index.
                        arch2.seek(beg2);

                        FileOutputStream chunkWriter = new FileOutputStream(fiName2);
                        try {
                            // Copying goes in 1024-byte chunks plus a tail, e.g. size 2500 gives
                            // two full chunks and a tail of 452 bytes.
                            int fullChunks2 = sz2 / 1024;
                            int tail2 = sz2 % 1024;

                            for (int ite = 0; ite < fullChunks2; ite++) {
                                arch2.read(buf2, 0, 1024);
                                chunkWriter.write(buf2, 0, 1024);
                            }
                            arch2.read(buf2, 0, tail2);
                            chunkWriter.write(buf2, 0, tail2);
                        } finally {
                            chunkWriter.close();
                        }
                        unp++;
                    }

                    // The archive is deleted and file_sizes reported only when every entry had a
                    // name.
                    if (namesFound) {
                        arch2.close();
                        archive.delete();

                        m_2.l(resultr, "success", true);
                        m_2.f(resultr, "file_sizes", sizess);
                    } else {
                        arch2.close();
                        m_2.l(resultr, "success", false);
                    }

                    AdMessage resultingMsg2 = messagr2.reply(resultr);
                    resultingMsg2.send();
                } catch (IOException ioError) {
                    // An IOException at any point, including opening the bundle, triggers the
                    // "Failed to find or open" log and a failure reply below.
                    unzipOk2 = false;
                } catch (OutOfMemoryError outOfMemory) {
                    i_2.e().getLog().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    i_2.e().disable();
                    // This path replies directly and leaves unzipOk2 true, so the check below
                    // sends no second reply.
                    AdLogger.putAndReply(resultr, "success", false, messagr2, resultr);
                }

                if (!unzipOk2) {
                    String errMsg2 = StringFormat.concat("Failed to find or open ad unit bundle at path: ", bundlePath);
                    AdLogger.log(0, 0, errMsg2, true);
                    AdLogger.putAndReply(resultr, "success", false, messagr2, resultr);
                }
                JsonWriter.drainQueue(((FileSystemCommand) target).writer);
                return;

            case 15:
                FileSystemCommand helper8 = (FileSystemCommand) target;

                JsonWriter jsonWriter8 = helper8.writer;
                jsonWriter8.getClass();
                AdMessage msg17 = (AdMessage) argument;
                AdParams params8 = msg17.params;
                String destinationPath = params8.getString("filepath");

                i_2.e().getStorage().prepare();

                AdParams result8 = new AdParams();
                try {
                    File dirHandle = new File(destinationPath);

                    // File.mkdir creates only the last path element and returns false if the
                    // directory already exists, so an existing directory is reported as failure.
                    if (dirHandle.mkdir()) {
                        m_2.l(result8, "success", true);

                        AdMessage response8 = msg17.reply(result8);
                        response8.send();
                    } else {
                        AdLogger.putAndReply(result8, "success", false, msg17, result8);
                    }
                } catch (Exception exc) {
                    AdLogger.putAndReply(result8, "success", false, msg17, result8);
                }
                JsonWriter.drainQueue(helper8.writer);
                return;

            case 16:
                EventStore eventStore = (EventStore) target;
                // The stored timeout task is cleared before anything else is decided.
                eventStore.timeoutTask = null;
                if (i_2.l()) {
                    AdSessionHolder contextHolder = i_2.e();
                    Runnable heartbeatSender = eventStore.heartbeatTask;
                    HeartbeatTimeout heartbeatResponse = (HeartbeatTimeout) argument;
                    // A timeout is reported only when no time remains and the launch is active; a
                    // paused session is cancelled quietly; otherwise the heartbeat task is posted
                    // again after heartbeatInterval milliseconds.
                    if (heartbeatResponse.remaining() == 0 && contextHolder.launchStatus.active) {
                        contextHolder.onHeartbeatTimeout();
                        StringBuilder errorStrBuilder = new StringBuilder("Controller heartbeat timeout occurred. ");
                        errorStrBuilder.append("Timeout set to: " + heartbeatResponse.timeout + " ms. ");
                        errorStrBuilder.append("Interval set to: " + contextHolder.heartbeatInterval + " ms. ");
                        errorStrBuilder.append("Heartbeat last reply: ");
                        // A missing last reply is written as the text "null" in the message.
                        Object lastReply = eventStore.lastReply;
                        if (lastReply != null) {
                            errorStrBuilder.append(lastReply.toString());
                        } else {
                            errorStrBuilder.append("null");
                        }

                        String hbErrMsg = errorStrBuilder.toString();
                        i_2.e().getLog().log(0, 0, hbErrMsg, true);
                        // Cancelling after logging stops further heartbeats once a timeout has
                        // been reported.
                        eventStore.cancel();

                    } else if (contextHolder.paused) {
                        eventStore.cancel();

                    } else {
                        long modulatedInterval8 = contextHolder.heartbeatInterval;
                        AdUtils.postDelayed(heartbeatSender, modulatedInterval8);
                    }
                }
                return;

            case 17:
                // The settle loop needs the behavior's drag helper, which Material keeps private
                return;

            case 18:
                InterstitialAdManager adManager = (InterstitialAdManager) target;

                // The check runs only with a context and the debug flag set.
                if (adManager.context != null && TrackerHolder.debug) {
                    // 120 dp is converted to pixels using the display density, e.g. density 2.0
                    // gives a 240-pixel minimum.
                    float sizeLimit18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, adManager.context.getResources().getDisplayMetrics());
                    Log.e("ElrinoAdmob", "Native sizeMin: " + sizeLimit18);
                    NativeAdView adView18 = (NativeAdView) argument;
                    Log.e("ElrinoAdmob", "Native w/h media : " + adView18.getMediaView().getWidth() + "/" + adView18.getMediaView().getHeight());
                    // Either dimension below the minimum shows the warning toast.
                    if (adView18.getMediaView().getWidth() < sizeLimit18 || adView18.getMediaView().getHeight() < sizeLimit18) {
                        Toast.makeText(adManager.context, "Size media native not valid", Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            case 19:
                ContinuationHolder coroutineHolder19 = (ContinuationHolder) target;

                ResumeToken continuation19 = (ResumeToken) argument;
                // Resumes the holder with the given token.
                coroutineHolder19.resumeToken(continuation19);
                return;

            case 20:
                ContinuationHolder continuation20 = (ContinuationHolder) argument;

                QueuedTask coroutine20 = (QueuedTask) target;
                // Runs the queued task through the continuation holder passed as argument.
                continuation20.runTask(coroutine20);
                return;

            case 21:
                AppPrefsHolder prefsHolder21 = (AppPrefsHolder) target;

                String nextReq21 = (String) prefsHolder21.error;
                HashMap paramsObj21 = (HashMap) prefsHolder21.signals;
                SignalsCallback cb21 = (SignalsCallback) argument;
                // A non-empty signals map wins over any error; an empty map with no error reports
                // an empty string; an empty map with an error reports failure with that text.
                int signalCount = paramsObj21.size();
                if (signalCount > 0) {
                    // Building a JSONObject from the map turns each signal key and value into a
                    // JSON field.
                    JSONObject payload = new JSONObject(paramsObj21);
                    cb21.onSignalsCollected(payload.toString());
                } else if (nextReq21 == null) {
                    cb21.onSignalsCollected("");
                } else {
                    cb21.onSignalsCollectionFailed(nextReq21);
                }
                return;

            case 22:
                LimitedExecutor tasker22 = (LimitedExecutor) target;

                Runnable task22 = (Runnable) argument;
                // Counts follow-on tasks run in this batch; it is never reset, so once it reaches
                // 16 the dispatcher is asked again after every further task.
                int elapsed22 = 0;
                while (true) {
                    try {
                        task22.run();
                    } catch (Throwable error22) {
                        // A throwing task is handed to the error handler and the loop continues
                        // with the next task.
                        ErrorHandling.handleException(DefaultContext.INSTANCE, error22);
                    }

                    LimitedExecutor tasker22Recheck = tasker22;
                    task22 = tasker22Recheck.nextTask();
                    // An empty queue ends the loop and this run.
                    if (task22 == null) break;
                    // Keep the pending task so a re-dispatched run starts with it
                    argument = task22;

                    // After 16 tasks, hand this runner back to the dispatcher if it wants to dispatch
                    int n3 = elapsed22 + 1;
                    if (n3 >= 16) {
                        boolean moreWork = tasker22.dispatcher.needsDispatch(tasker22);
                        if (moreWork) {
                            // Passing this works because argument now holds the pending task, so
                            // the re-dispatched run starts with it instead of losing it.
                            tasker22.dispatcher.dispatch(tasker22, this);
                            return;
                        }
                    }
                    elapsed22 = n3;
                }
                return;

            case 23:
                VoidResult unitObj = VoidResult.INSTANCE;
                LockWaiter cont23 = (LockWaiter) argument;
                // Resumes the waiter for the target lock with the unit result.
                cont23.resume((SyncLock) target, unitObj);
                return;

            default:
                StrictExecutor strictLoop = (StrictExecutor) target;

                Runnable taskParam24 = (Runnable) argument;

                // The policy detects network access and kills the process on a violation; it is
                // set on the calling thread and stays in place after the task.
                if (strictLoop.strictMode) {
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    taskParam24.run();
                } catch (Throwable err24) {
                    // Any throwable from the task goes to the executor's error handler and is not
                    // rethrown.
                    strictLoop.errorHandler.onError(err24);
                }
        }
    }
}
