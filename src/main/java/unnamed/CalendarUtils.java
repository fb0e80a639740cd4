/*
 * Static helpers shared by the calendar screens. Assets are opened, read whole by readStream,
 * Base64-decoded by readAssetBytes, then turned into a bitmap or into UTF-8 text. The text feeds
 * the three XML readers, which return the children of one node under the root. Date helpers format
 * with an en-US locale, so month and weekday names come out in English. Other helpers set the
 * status-bar colour, check connectivity and start a purchase query through BillingHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class CalendarUtils {

    public static String providerName = "Google";
    public static String fallbackProviderName = "Google";

    /**
     * The month is not zero-padded here, so March gives "Day_View/3.kjs".
     */
    static String dayViewPath() {
        return String.format("Day_View/%d.kjs", currentMonthNumber());
    }

    /**
     * "MM" yields a two-digit string such as "03", which parses to 3, so the range is 1 to 12.
     */
    public static int currentMonthNumber() {
        return Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
    }

    public static int currentYear() {
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
    }

    public static Drawable getMonthDrawable(int i, Activity activity) {
        return new BitmapDrawable(activity.getResources(), loadMonthBitmap(i, activity));
    }

    /**
     * Returns null when the asset can't be opened. BitmapFactory also returns null when the bytes
     * are not a decodable image.
     */
    private static Bitmap loadMonthBitmap(int i, Activity activity) {
        byte[] input = readAssetBytes(String.format("calendar/%d.kjs", i), activity);
        if (input != null) {
            return BitmapFactory.decodeByteArray(input, 0, input.length);
        }
        return null;
    }

    // A failed read is logged and the read is retried until the end of the stream.
    private static String readStream(InputStream inputStream) {
        // Copies the stream in 1024-byte chunks. The bytes are then turned into a String using the
        // platform default charset.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            try {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    break;
                }
                outputStream.write(buffer, 0, length);
            } catch (IOException e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Log.e("readTextFile", Objects.requireNonNull(e.getMessage()));
                }
            }
        }
        // Close failures are only printed, so the caller still gets whatever text was read.
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toString();
    }

    /**
     * Formats the current moment in the device's default time zone.
     */
    public static String formatCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, new Locale("en", "US")).format(new Date());
    }

    // The year is fixed at 2020.
    public static String formatFixedYearDate(String dateFormat, int month, int day, boolean withOffset) {
        // The month is zero-based and the calendar is lenient. For example, (“MMMM yyyy”, 2, 1,
        // false) gives "March 2020", and month 12 rolls over into January 2021.
        return formatDate(dateFormat, new GregorianCalendar(2020, month, day).getTime(), withOffset);
    }


    static String readAssetText(String path, Context context) {
        byte[] data = readAssetBytes(path, context);
        // Returns null if the asset could not be read or if the device is older than KitKat.
        // Otherwise the decoded bytes are read as UTF-8.
        if (data != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new String(data, StandardCharsets.UTF_8);
        }
        return null;
    }

    // Assets are stored Base64-encoded.
    private static byte[] readAssetBytes(String path, Context context) {
        try {
            // Malformed content throws IllegalArgumentException instead of returning null.
            return Base64.decode(readStream(context.getAssets().open(path)), Base64.DEFAULT);
        } catch (IOException e) {
            // A missing asset ends up here, and callers treat null as "no data".
            return null;
        }
    }

    public static String formatDate(String dateFormat, Date date, boolean applyOffset) {
        // The offset is the default zone's offset at that instant; in a UTC+5:30 zone it is
        // 19,800,000 ms.
        int offset = TimeZone.getDefault().getOffset(date.getTime());
        if (applyOffset) {
            // This shifts the caller's Date object in place. For example, 20:00 in a UTC+5:30 zone
            // becomes 01:30 the next day.
            date.setTime(date.getTime() + offset);
        }
        return new SimpleDateFormat(dateFormat, new Locale("en", "US")).format(date);
    }

    public static String formatWeekday(Date date) {
        // Gives the short English weekday in upper case, such as "SUN".
        return new SimpleDateFormat("EEE", new Locale("en", "US")).format(date).toUpperCase();
    }

    public static Date parseDate(String date) {
        // The Z is matched as a literal character, so the text is read in the device's default
        // zone. HH is the 0–23 hour field.
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Pre-set to the current moment, so unparseable text yields now instead of null.
        Date dt = new Date();
        try {
            // For example, "2020-03-14T18:30:00Z" becomes 14 March 2020, 18:30 in the device's
            // zone.
            dt = d.parse(date);
        } catch (ParseException e) {
            Log.e("g", "getDayDate: " + e.getMessage());
        }

        return dt;
    }

    /**
     * getFestivalNodes, getHolidayNodes and getShubNodes share the same steps and differ only in
     * asset path and log tag. Each returns null when the asset is unreadable or the XML fails to
     * parse.
     */
    public static NodeList getFestivalNodes(Context context) {
        try {
            String text = readAssetText("Festivals_Vrats/FastingDays_English.kjs", context);
            if (text == null) {
                return null;
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
            Element element = doc.getDocumentElement();
            element.normalize();

            // This takes the root's second child node, because the first is usually the whitespace
            // text before the first element; normalize merges adjacent text nodes first. The
            // returned list includes text nodes as well as elements.
            return element.getFirstChild().getNextSibling().getChildNodes();
        } catch (IOException e) {
            Log.e("getFestivalNodeList", "IO: " + e.getMessage());
        } catch (ParserConfigurationException e) {
            Log.e("getFestivalNodeList", "ParserConfiguration: " + e.getMessage());
        } catch (SAXException e) {
            Log.e("getFestivalNodeList", "SAXException: " + e.getMessage());
        }

        return null;
    }

    public static NodeList getHolidayNodes(Activity activity) {
        try {
            String text = readAssetText("Holidays/holidays.kjs", activity);
            if (text == null) {
                return null;
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
            Element element = doc.getDocumentElement();
            element.normalize();

            return element.getFirstChild().getNextSibling().getChildNodes();
        } catch (IOException e) {
            Log.e("getHolidayNodeList", "IO: " + e.getMessage());
        } catch (ParserConfigurationException e) {
            Log.e("getHolidayNodeList", "ParserConfiguration: " + e.getMessage());
        } catch (SAXException e) {
            Log.e("getHolidayNodeList", "SAXException: " + e.getMessage());
        }

        return null;
    }

    public static NodeList getShubNodes(Activity activity) {
        try {
            String text = readAssetText("Shub/shub.kjs", activity);
            if (text == null) {
                return null;
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
            Element element = doc.getDocumentElement();
            element.normalize();

            return element.getFirstChild().getNextSibling().getChildNodes();
        } catch (IOException e) {
            Log.e("getShubNodeList", "IO: " + e.getMessage());
        } catch (ParserConfigurationException e) {
            Log.e("getShubNodeList", "ParserConfiguration: " + e.getMessage());
        } catch (SAXException e) {
            Log.e("getShubNodeList", "SAXException: " + e.getMessage());
        }

        return null;
    }

    public static void applyStatusBar(Window window, int colorResId) {

        // The window has to draw the bar background for the colour below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // setStatusBarColor only exists from Lollipop on, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(window.getContext(), colorResId));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    public static void handleAd(Activity activity, AdContainer addLayout) {
    }

    public static void queryPurchases(Activity activity, PurchaseCallback purchaseCallback, DetailsCallback detailsCallback) {
        // A new BillingHelper is created on each call, holding detailsCallback, and
        // purchaseCallback receives the in-app purchase query result.
        BillingHelper billingHelper = new BillingHelper(activity, detailsCallback);
        billingHelper.queryInAppPurchases(purchaseCallback);
    }
}
