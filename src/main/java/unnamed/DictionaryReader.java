/*
 * Turns one array from the CalendarUtils.getFestivalNodes node list into maps with "name", "date"
 * and "isAdds" keys. getEntries picks the array by its 1-based position and reads each field from
 * fixed child positions inside every dict element. When "ads.remove" is not owned and the network
 * is available, a map holding only "isAdds" = "ok" fills every fourth slot of the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DictionaryReader {
    private final String dictTag = "dict";
    private NodeList entries;

    public DictionaryReader(Context context) {
        this.entries = CalendarUtils.getFestivalNodes(context);
    }

    /**
     * Takes the second-to-last child of the dict, then that node's second child, then its text.
     * The path depends on the exact node sequence, so reordering elements or changing whitespace
     * in the source XML shifts what is read.
     */
    private String readDate(Node dict) {
        return dict.getLastChild()
                .getPreviousSibling()
                .getFirstChild()
                .getNextSibling()
                .getFirstChild()
                .getNodeValue();
    }

    /**
     * Reads the text of the dict's fourth child node.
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
     * index counts from 1: each "array" node decrements it and the loop stops at 0, so index 2
     * returns the second array. With fewer arrays, or an index of 0 or below, the last node
     * scanned is returned whatever its tag, and an empty list gives null.
     */
    private Node findArray(int index) {
        Node desiredArray = null;

        for (int i = 0; i < entries.getLength(); ++i) {
            desiredArray = entries.item(i);
            String tagName = desiredArray.getNodeName();

            if (tagName.equals("array")) {
                if (--index  == 0) {
                    break;
                }
            }
        }
        return desiredArray;
    }

    public ArrayList<HashMap<String, String>> getEntries(int index,Activity activity) {
        Node dictNode = findArray(index);
        NodeList children = dictNode.getChildNodes();
        ArrayList<HashMap<String, String>> entryList =
                new ArrayList<>();
        // The ad map is added when the list size equals add_id, which then steps by 4. With 6
        // dicts the list becomes item, item, item, ad, item, item, item, ad, with ads at index 3
        // and 7.
        int add_id = 3;
        // Both checks run once per call, so a purchase or network change during the loop does not
        // affect this result.
        boolean isPurchased = AppPrefs.getInstance(activity).getPurchaseItems().contains("ads.remove");

        boolean isShowAdds = CalendarUtils.isNetworkAvailable(activity);

        for (int i = 0; i < children.getLength(); ++i) {

            HashMap<String, String> map = new HashMap<>();

            Node node = children.item(i);

            if (node.getNodeName().equals(dictTag)) {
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
}
