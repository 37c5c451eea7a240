/*
 * Holds the fixed strings the game shows: labels, messages and one-argument java.util.Formatter
 * patterns. Every field is a public static final String made from literals, so it is a
 * compile-time constant that javac copies into each class that reads it. Changing a value
 * therefore takes effect only in classes recompiled afterwards, not by rebuilding this class
 * alone.
 */
package com.zensarel.game.roa.util;

public class GameTexts
{

    public static final String httpsPrefix = "https://";
    /**
     * Joining two constants with + is still a compile-time constant, so this URL is inlined into
     * its users like the literals are.
     */
    public static final String blogUrl = httpsPrefix + "pixelforge.blog.example";
    /**
     * %s accepts an argument of any type. The embedded \n characters split the message into three
     * lines, and the leading spaces indent the amount on the middle line.
     */
    public static final String receivedCoinsFormat = "YOU HAVE RECEIVED\n    %s\nCHECK OUT MORE FREE COINS?";
    public static final String notEnoughDinarText = "DINAR KAFI NIST";
    public static final String eitaaChannelLabel = "KANAL MA DAR EITAA";
    public static final String installEarnCoinsText = "INSTALL N RUN TO EARN COINS";
    public static final String brandName = "PIXELFORGE";

    public static final String packageEntry = "bin.mt.plus:32";

    public static final String emptyMsg                   = "";
    /**
     * The %d patterns in this group need an integral argument such as an Integer or Long; passing
     * a String makes String.format throw IllegalFormatConversionException. The run of spaces keeps
     * a gap between the words and the number.
     */
    public static final String likeRewardFormat           = "LIKE TO GET       %d";
    public static final String installRewardFormat        = "INSTALL N RUN TO GET       %d";
    public static final String watchRewardFormat          = "WATCH TO GET       %d";
    public static final String telegramChannelLabel       = "KANAL MA DAR TELEGRAM";
    public static final String wallpaperOfDayLabel        = "WALPIPER GOLE ROZ";
    public static final String daeshConfrontationLabel    = "MOGHABELE BA DAEISH";
    public static final String mokhtarLabel               = "SAYE MOKHTAR";
    public static final String zombieAge2Title            = "ZOMBIE AGE 2";
    public static final String confirmLabel               = "GHATLEAM";
    public static final String aparatChannelLabel         = "KANAL MA DAR APARAT";
    public static final String quranSurahLabel            = "TAMASHAYE SORE GHORAN";
    /**
     * Holds the same text as quranSurahLabel but is a separate constant, so either can be changed
     * without affecting the other.
     */
    public static final String quranSurahWatchLabel       = "TAMASHAYE SORE GHORAN";
    public static final String antivirusAppLabel          = "ANTIVIRUS KHAVAREMIYANE";
    public static final String bravoLabel                 = "AFARIN";
    public static final String doubleKillLabel            = "DOUBLE KILL";
    public static final String dailyVideoLabel            = "DAILY VIDEO";
    public static final String fiveTimesBonusLabel        = "AMTIYAZ PANJ BARABAR";
    public static final String timeLabel                  = "ZAMAN";
    public static final String moreLabel                  = "KHON ZIYAD";
    public static final String rubikaChannelLabel         = "KANAL MA DAR RUBIKA";
    public static final String ashtarNameLabel            = "IBRAHIME ASHTAR";
    public static final String igapChannelLabel           = "KANAL MA DAR IGAP";
    public static final String freeDinarLabel             = "DINAR RAYEGAN...";

    public static final String pleaseWaitText             = "PLEASE WAIT";
    public static final String connectionErrorText        = "CONNECTION ERROR TRY AGAIN";
    public static final String noInternetText             = "NO INTERNET CONNECTION";
    /**
     * The \n puts the message on two lines wherever it is drawn by a text entity that honours line
     * breaks.
     */
    public static final String noFriendsPlayedText        = "NO ONE IN YOUR CIRCLES HAS PLAYED\nNINJA REVENGE";
    public static final String zobeyrHelpText             = "BE YARIE KHODA PESARE ZOBEYR RA SHEKAST MIDAHIM";

    public static final String hussainCallLabel           = "YA LESARAT AL HUSSEIN";
    public static final String speedLabel                 = "SORAAT";
    public static final String spoilsLabel                = "GHANIMAT";
    public static final String tabarMoveLabel             = "HAREKAT TABAR";
    public static final String shadowLabel                = "SAYE";
    public static final String tabarSpeedLabel            = "SORAAT TABAR";
    public static final String improveGameHelpText        = "HELP US TO IMPROVE THE GAME";
}
