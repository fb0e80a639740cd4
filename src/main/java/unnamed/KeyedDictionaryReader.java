/*
 * Finds a keyed section in the node list from CalendarUtils.getHolidayNodes and turns the dict
 * elements of one of its arrays into maps with "name", "date" and "isAdds". A section is the node
 * two siblings after a "key" element whose text matches, and findArray picks one array inside it
 * by 1-based position. When "ads.remove" is not owned and the network is available, an "isAdds" =
 * "ok" map fills every fourth slot. getKeys lists the key texts in document order.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class KeyedDictionaryReader {
    private final String keyTag = "key";
    private NodeList entries;

    public KeyedDictionaryReader(Activity activity) {
        entries = CalendarUtils.getHolidayNodes(activity);
    }

    /**
     * Reads the text of the dict's fourth child node; the path depends on the exact node sequence
     * inside a dict.
     */
    private String readName(Node dict) {
        return dict.getFirstChild()
                .getNextSibling()
                .getNextSibling()
                .getNextSibling()
                .getFirstChild()
                .getNodeValue();
    }

    /**
     * index counts from 1 and drops on each "array" node. Too few arrays, or an index of 0 or
     * below, return the last node scanned whatever its tag; an empty list gives null.
     */
    private Node findArray(NodeList children, int index) {
        Node desiredArray = null;

        for (int i = 0; i < children.getLength(); ++i) {
            desiredArray = children.item(i);
            String tagName = desiredArray.getNodeName();

            if (tagName.equals("array")) {
                if (--index  == 0) {
                    break;
                }
            }
         }
        return desiredArray;
    }

    /**
     * Returns the children of the node two siblings after the first key whose text equals key, or
     * null when none matches.
     */
    private NodeList findKeyChildren(String key) {
        for (int i = 0; i < entries.getLength(); ++i) {
            Node entry = entries.item(i);

            if (entry.getNodeName().equals(keyTag)) {
                if (entry.getFirstChild().getNodeValue().equals(key)) {
                    return entry.getNextSibling()
                            .getNextSibling()
                            .getChildNodes();
                }
            }
        }

        return null;
    }
    /**
     * Reads the text of the dict's second-to-last child.
     */
    private String readDate(Node dict) {
        return dict.getLastChild()
                .getPreviousSibling()
                .getFirstChild()
                .getNodeValue();
    }


    public ArrayList<HashMap<String, String>> getEntries(String key, int index, Activity activity) {
        NodeList dictNodes = findKeyChildren(key);
        // A null return means the key was not found, which differs from a found array with no
        // dicts, which gives an empty list.
        if (dictNodes == null) {
            return null;
        }

        Node dictNode = findArray(dictNodes, index);
        NodeList children = dictNode.getChildNodes();

        if (children == null) {
            return null;
        }

        ArrayList<HashMap<String, String>> entryList =
                new ArrayList<>();

        // The ad map is added when the size equals add_id, which then grows by 4. With 7 dicts the
        // result has ads at index 3 and 7, nine entries in all.
        int add_id = 3;
        boolean isPurchased = AppPrefs.getInstance(activity).getPurchaseItems().contains("ads.remove");
        boolean isShowAdds = CalendarUtils.isNetworkAvailable(activity);


        for (int i = 0; i < children.getLength(); ++i) {

            HashMap<String, String> map = new HashMap<>();
            Node node = children.item(i);

            if (node.getNodeName().equals("dict")) {
                map.put("name", readName(node));
                map.put("date", readDate(node));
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

    /**
     * Keys appear in document order and duplicates are kept, so the list can hold a key that
     * getEntries will only ever resolve to its first match.
     */
    public List<String> getKeys() {
        ArrayList<String> keys = new ArrayList<>();

        for (int i = 0; i < entries.getLength(); ++i) {
            Node entry = entries.item(i);
            if (entry.getNodeName().equals(keyTag)) {
                keys.add(entry.getFirstChild().getNodeValue());
            }
        }

        return keys;
    }

}
