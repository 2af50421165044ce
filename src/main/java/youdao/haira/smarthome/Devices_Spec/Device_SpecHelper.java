/*
 * Finds the shared IDevSpec instance for a device, building the handler map the first time any
 * lookup happens. A lookup tries the lower-cased DEVICEID plus ZONETYPE first and falls back to
 * DEVICEID alone.
 */
package youdao.haira.smarthome.Devices_Spec;

import java.util.HashMap;

public class Device_SpecHelper {
    static HashMap<String, IDevSpec> specList;

    public static IDevSpec getSpec(String DEVICEID, String ZONETYPE) {
        // The map is built once, and later calls reuse the same handler objects, so every device
        // of a type shares one instance.
        if (specList == null) {
            initList();
        }
        // For example, "0402" + "000D" gives "0402000d" and "modbus" + "ktmb" gives "modbusktmb".
        // The fallback uses DEVICEID as given, not lower-cased, so "000A" matches only in that
        // exact case. If neither key matches, null is returned.
        String key = (DEVICEID + ZONETYPE).toLowerCase();
        IDevSpec spec = specList.get(key);
        if (spec==null)//取onlyID
            spec = specList.get(DEVICEID);
        return spec;
    }


    private static void initList() {
        specList = new HashMap<>();
        specList.put("000A", new Dev000A());
        specList.put("0004", new Dev0004());
        specList.put("0009", new Dev0009());
        specList.put("0161", new Dev0161());
        specList.put("0302", new Dev0302());
        specList.put("0002", new Dev0002());
        specList.put("0202", new Dev0202());
        specList.put("0210", new Dev0210());
        specList.put("0402000d", new Dev0402000d());
        specList.put("0402002a", new Dev0402002a());
        specList.put("0402002b", new Dev0402002b());
        specList.put("0402002c", new Dev0402002c());
        specList.put("0402002d", new Dev0402002d());
        specList.put("04020015", new Dev04020015());
        specList.put("04020028", new Dev04020028());
        specList.put("04020115", new Dev04020115());
        specList.put("04030225", new Dev04030225());
        specList.put("04020000", new Dev04020000());
        specList.put("04028001", new Dev04028001());

        specList.put("modbusktmb", new Devmodbusktmb());

    }
}
