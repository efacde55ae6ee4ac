/*
 * Builds three fixed, index-aligned lists of CallEntry records once, in the static initializer,
 * and exposes them through public static final fields. Each record is built from a display name, a
 * line of text with a time written into it, an integer, and a second string, in that constructor
 * order. Position i carries the same integer in all three lists, and the video and phone lists
 * also share the second string at every position. Nothing here sorts, filters or changes the lists
 * after they are built, so readers always get declaration order.
 */
package app.calls;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * The class has no instance members, so it serves only as a holder for the three static lists; the
 * first read of any of them runs the static block, which fills all three.
 */
public abstract class CallData {

    /**
     * The three lists hold CallEntry elements. Each
     * list holds nineteen entries, indices 0 to 18.
     */
    public static final List<CallEntry> chatMessages;
    /**
     * Built from the phone_call locals; each text starts with a phone-call phrase, and the second
     * string at index i equals the one at index i of videoMissedCalls.
     */
    public static final List<CallEntry> phoneMissedCalls;
    /**
     * Assigned first in the static block, but all three fields are set in the same initializer, so
     * code outside this class only reads them after all three hold their lists.
     */
    public static final List<CallEntry> videoMissedCalls;

    static {
        // Index 0 of videoMissedCalls: the position of each local in the array literal below
        // decides its index, so reordering these declarations alone changes nothing.
        CallEntry call_entry = new CallEntry("Ronaldo", "Missed a video call at 3:46 PM ", 2131231599, "+15555550101");
        // This text is a group-calling phrase rather than a missed-call phrase, so code cannot
        // assume every entry in this list reads as a missed call.
        CallEntry call_entry1 = new CallEntry("Messi", "Group calling at 4:36 AM", 2131231525, "+15555550102");
        CallEntry call_entry2 = new CallEntry("J.Sins", "Missed video call at 2:11 PM ", 2131231334, "+15555550103");
        CallEntry call_entry3 = new CallEntry("Adele", "Missed a video call at 7:56 AM", 2131230854, "+15555550104");
        CallEntry call_entry4 = new CallEntry("Jimin Weverse", "Missed a video call at 8:14 PM", 2131231333, "+15555550105");
        CallEntry call_entry5 = new CallEntry("Santa", "Missed a video call at 2:42 AM", 2131231602, "+15555550106");
        CallEntry call_entry6 = new CallEntry("Isha", "Missed a video call at 5:56 PM", 2131231330, "+15555550107");
        CallEntry call_entry7 = new CallEntry("Rahmika", "Missed a video call at 6:56 PM", 2131231595, "+15555550108");
        CallEntry call_entry8 = new CallEntry("Ghoost", "Missed a video call at 5:56 PM", 2131231220, "+15555550109");
        CallEntry call_entry9 = new CallEntry("Carry Minnati", "Missed a video call at 4:00 AM", 2131231152, "+15555550110");
        // The time is kept exactly as written, including forms such as 00:29 AM; nothing in this
        // class parses, checks or normalises it.
        CallEntry call_entry10= new CallEntry("Arabia", "Missed a video call at 00:29 AM", 2131230990, "+15555550111");
        CallEntry call_entry11 = new CallEntry("Asma", "Missed a video call at 00:12 AM", 2131230991, "+15555550112");
        CallEntry call_entry12 = new CallEntry("Emmi Rosee", "Missed a video call at 9:01 AM", 2131231207, "+15555550113");
        CallEntry call_entry13 = new CallEntry("Eshma", "Missed a video call at 7:33 PM", 2131231208, "+15555550114");
        CallEntry call_entry14 = new CallEntry("Hareem Shah", "Missed a video call at 5:56 AM", 2131231227, "+15555550115");
        CallEntry call_entry15= new CallEntry("Jungkook", "Missed a video call at 2:16 PM", 2131231335, "+15555550116");
        CallEntry call_entry16 = new CallEntry("Pamella Rodrigues", "Missed a video call at 7:56 AM", 2131231585, "+15555550117");
        CallEntry call_entry17 = new CallEntry("Riya", "Missed a video call at 12:56 PM", 2131231598, "+15555550118");
        CallEntry call_entry18 = new CallEntry("Sheza", "Missed a video call at 9:56 AM", 2131231625, "+15555550119");

        // listOf with an array argument gives a List of these nineteen references in array order;
        // that order is not by time, e.g. index 0 reads 3:46 PM while index 1 reads 4:36 AM.
        videoMissedCalls = CollectionsKt.listOf(new CallEntry[]{
                call_entry,
                call_entry1,
                call_entry2,
                call_entry3,
                call_entry4,
                call_entry5,
                call_entry6,
                call_entry7,
                call_entry8,
                call_entry9,
                call_entry10,
                call_entry11,
                call_entry12,
                call_entry13,
                call_entry14,
                call_entry15,
                call_entry16,
                call_entry17,
                call_entry18
                });

        // Same integers and second strings as the video entries above, in the same order, so index
        // i here pairs with index i of videoMissedCalls.
        CallEntry phone_call = new CallEntry("Ronaldo", "Missed a phone call at 3:46 PM ", 2131231599, "+15555550101");
        CallEntry phone_call1 = new CallEntry("Messi", "Missed a phone call at 4:36 AM", 2131231525, "+15555550102");
        CallEntry phone_call2 = new CallEntry("J.Sins", "Missed a phone call at 2:11 PM ", 2131231334, "+15555550103");
        CallEntry phone_call3 = new CallEntry("Adele", "Missed a phone call at 7:56 AM", 2131230854, "+15555550104");
        CallEntry phone_call4 = new CallEntry("Jimin Weverse", "Missed a phone call at 8:14 PM", 2131231333, "+15555550105");
        CallEntry phone_call5 = new CallEntry("Santa", "Missed a phone call at 2:42 AM", 2131231602, "+15555550106");
        CallEntry phone_call6 = new CallEntry("Isha", "Missed a phone call at 5:56 PM", 2131231330, "+15555550107");
        CallEntry phone_call7 = new CallEntry("Rahmika", "Missed a phone call at 5:56 PM", 2131231595, "+15555550108");
        CallEntry phone_call8 = new CallEntry("Ghoost", "Missed a phone call at 5:56 PM", 2131231220, "+15555550109");
        CallEntry phone_call9 = new CallEntry("Carry Minnati", "Missed a phone call at 4:00 AM", 2131231152, "+15555550110");
        CallEntry phone_call10= new CallEntry("Arabia", "Missed a phone call at 00:29 AM", 2131230990, "+15555550111");
        CallEntry phone_call11 = new CallEntry("Asma", "Missed a phone call at 00:12 AM", 2131230991, "+15555550112");
        CallEntry phone_call12 = new CallEntry("Emmi Rosee", "Missed a phone call at 9:01 AM", 2131231207, "+15555550113");
        CallEntry phone_call13 = new CallEntry("Eshma", "Missed a phone call at 7:33 PM", 2131231208, "+15555550114");
        CallEntry phone_call14 = new CallEntry("Hareem Shah", "Missed a phone call at 5:56 AM", 2131231227, "+15555550115");
        CallEntry phone_call15= new CallEntry("Jungkook", "Missed a phone call at 2:16 PM", 2131231335, "+15555550116");
        CallEntry phone_call16 = new CallEntry("Pamella Rodrigues", "Missed a phone call at 7:56 AM", 2131231585, "+15555550117");
        CallEntry phone_call17 = new CallEntry("Riya", "Missed a phone call at 12:56 PM", 2131231598, "+15555550118");
        CallEntry phone_call18 = new CallEntry("Sheza", "Missed a phone call at 9:56 AM", 2131231625, "+15555550119");

        // Assigned second; the array order again fixes each index, and the list holds these new
        // CallEntry objects, not the ones shared with videoMissedCalls.
        phoneMissedCalls = CollectionsKt.listOf(new CallEntry[]{
                phone_call,
                phone_call1,
                phone_call2,
                phone_call3,
                phone_call4,
                phone_call5,
                phone_call6,
                phone_call7,
                phone_call8,
                phone_call9,
                phone_call10,
                phone_call11,
                phone_call12,
                phone_call13,
                phone_call14,
                phone_call15,
                phone_call16,
                phone_call17,
                phone_call18
        });

        // The chat entries at indices 0 to 8 pass an empty string as the last argument, so any
        // reader of that field sees empty text for the first nine positions.
        CallEntry call_entry54= new CallEntry("Ronaldo", "Planning match... 3:46 PM", 2131231599, "");
        CallEntry call_entry55= new CallEntry("Messi", "Rest day!! 4:36 AM", 2131231525, "");
        CallEntry call_entry56= new CallEntry("J.Sins", "I am in mood 2:11 PM ", 2131231334, "");
        CallEntry call_entry57= new CallEntry("Adele", "Music night... 7:56 AM", 2131230854, "");
        CallEntry call_entry58= new CallEntry("Jimin Weverse", "GYM time lest go 9:00 PM", 2131231333, "");
        CallEntry call_entry59= new CallEntry("Santa", "Granted your wish 2:42 AM", 2131231602, "");
        CallEntry call_entry60= new CallEntry("Isha", "feeling angry.. 5:56 PM", 2131231330, "");
        CallEntry call_entry61= new CallEntry("Rahmika", "lets hangout 4:26 PM", 2131231595, "");
        CallEntry call_entry62= new CallEntry("Ghost", "boooooooooo 00:00 AM", 2131231220, "");
        // First chat entry with a non-empty last string; from here to index 18 it equals the
        // string at the same index in both call lists.
        CallEntry call_entry63= new CallEntry("Carry Minnati", "Yo, streaming time 4:00 AM", 2131231152, "+15555550110");
        CallEntry call_entry64= new CallEntry("Arabia", "its raining  00:29 AM", 2131230990, "+15555550111");
        CallEntry call_entry65= new CallEntry("Asma", "Party time.... 00:12 AM", 2131230991, "+15555550112");
        CallEntry call_entry66= new CallEntry("Emmi Rosee", "Boariiiiiiiiiing 9:01 AM", 2131231207, "+15555550113");
        CallEntry call_entry67= new CallEntry("Eshma", "Video time.. 7:33 PM", 2131231208, "+15555550114");
        CallEntry call_entry68= new CallEntry("Hareem Shah", "Hey fans lest talk!! 5:56 AM", 2131231227, "+15555550115");
        CallEntry call_entry69= new CallEntry("Jungkook", "Reels are coming 2:16 PM", 2131231335, "+15555550116");
        CallEntry call_entry70= new CallEntry("Pamella Rodrigues", "I like flowers 7:56 AM", 2131231585, "+15555550117");
        CallEntry call_entry71= new CallEntry("Riya", "I am broken... 12:56 PM", 2131231598, "+15555550118");
        CallEntry call_entry72= new CallEntry("Sheza", "Watching you.. 9:56 AM", 2131231625, "+15555550119");
        // Assigned last; the array fixes the order, so index i here carries the same integer as
        // index i in both call lists.
        chatMessages = CollectionsKt.listOf(new CallEntry[]{
                call_entry54,
                call_entry55,
                call_entry56,
                call_entry57,
                call_entry58,
                call_entry59,
                call_entry60,
                call_entry61,
                call_entry62,
                call_entry63,
                call_entry64,
                call_entry65,
                call_entry66,
                call_entry67,
                call_entry68,
                call_entry69,
                call_entry70,
                call_entry71,
                call_entry72
                });
    }
}
