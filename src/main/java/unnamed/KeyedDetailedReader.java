/*
 * Finds a keyed section in the node list from CalendarUtils.getShubNodes and turns the dict
 * elements of one of its arrays into maps. Each map holds "time", "date", "nakshatra", "thithi"
 * and "isAdds". A section is found by a "key" element whose text matches; findArray then picks one
 * array from the node two siblings after that key, by 1-based position. When "ads.remove" is not
 * owned and the network is available, a map with only "isAdds" = "ok" fills every fourth slot.
 * getKeys lists every key text in document order.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class KeyedDetailedReader {
    private final String keyTag = "key";
    private NodeList entries;

    public KeyedDetailedReader(Activity activity) {
        entries = CalendarUtils.getShubNodes(activity);
    }

    /**
     * Reads the text of the dict's eighth child node; like the other readers here, the path relies
     * on the exact node sequence inside a dict.
     */
    private String readTime(Node dict) {
        return dict.getFirstChild().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getFirstChild().getNodeValue();
    }

    /**
     * Reads the text of the dict's second-to-last child.
     */
    private String readThithi(Node dict) {
        return dict.getLastChild().getPreviousSibling().getFirstChild().getNodeValue();
    }

    /**
     * Reads the text of the sixth child counted from the end of the dict.
     */
    private String readNakshatra(Node dict) {
        return dict.getLastChild().getPreviousSibling().getPreviousSibling().getPreviousSibling().getPreviousSibling().getPreviousSibling().getFirstChild().getNodeValue();
    }

    /**
     * Reads the text of the dict's fourth child node.
     */
    private String readDate(Node dict) {
        return dict.getFirstChild().getNextSibling().getNextSibling().getNextSibling().getFirstChild().getNodeValue();
    }

    /**
     * index counts from 1 and drops on each "array" node; with too few arrays, or index 0 or
     * below, the last node scanned is returned, and an empty list gives null.
     */
    private Node findArray(NodeList children, int index) {
        Node desiredArray = null;

        for (int i = 0; i < children.getLength(); ++i) {
            desiredArray = children.item(i);
            String tagName = desiredArray.getNodeName();

            if (tagName.equals("array")) {
                if (--index == 0) {
                    break;
                }
            }
        }
        return desiredArray;
    }

    public ArrayList<HashMap<String, String>> getDetailedEntries(String key, int index, Activity activity) {
        // Returns null when no key matches, so callers must handle a null list as well as an empty
        // one.
        NodeList dictNodes = findKeyChildren(key);
        if (dictNodes == null) {
            return null;
        }

        Node dictNode = findArray(dictNodes, index);
        NodeList children = dictNode.getChildNodes();

        ArrayList<HashMap<String, String>> entryList =
                new ArrayList<>();

        // Ads go in when the size reaches add_id, which then grows by 4. With 6 dicts the result
        // is item, item, item, ad, item, item, item, ad, with ads at index 3 and 7.
        int add_id = 3;
        boolean isPurchased = AppPrefs.getInstance(activity).getPurchaseItems().contains("ads.remove");
        boolean isShowAdds = CalendarUtils.isNetworkAvailable(activity);


        for (int i = 0; i < children.getLength(); ++i) {

            Node node = children.item(i);

            if (node.getNodeName().equals("dict")) {
                final HashMap<String, String> map = new HashMap<>();
                String time = readTime(node);
                String thithi = readThithi(node);
                String nakshatra = readNakshatra(node);
                String date = readDate(node);

                map.put("time", time);
                map.put("date", date);
                map.put("nakshatra", nakshatra);
                map.put("thithi", thithi);
                map.put("isAdds", "no");
                entryList.add(map);

                if (!isPurchased && isShowAdds) {
                    if (add_id == entryList.size()) {
                        HashMap<String, String> map_ad = new HashMap<>();
                        map_ad.put("isAdds", "ok");
                        entryList.add(map_ad);
                        add_id = add_id + 4;
                    }
                }
            }

        }

        return entryList;
    }

    private NodeList findKeyChildren(String key) {
        for (int i = 0; i < entries.getLength(); ++i) {
            Node entry = entries.item(i);

            if (entry.getNodeName().equals(keyTag)) {
                if (entry.getFirstChild().getNodeValue().equals(key)) {
                    // Skips one sibling after the matching key and returns the children of the
                    // sibling after that; the first matching key wins when keys repeat.
                    return entry.getNextSibling()
                            .getNextSibling()
                            .getChildNodes();
                }
            }
        }

        return null;
    }

    public List<String> getKeys() {
        ArrayList<String> keys = new ArrayList<>();

        for (int i = 0; i < entries.getLength(); ++i) {
            Node entry = entries.item(i);
            if (entry.getNodeName().equals(keyTag)) {
                // Keys are listed in document order, and duplicates are kept.
                keys.add(entry.getFirstChild().getNodeValue());
            }
        }

        return keys;
    }
}
