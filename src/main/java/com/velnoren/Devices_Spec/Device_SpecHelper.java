/*
 * Maps type codes to one shared IDevSpec object per type. The map is built on the first getSpec
 * call and then reused. Every caller looking up the same type therefore gets the same instance, so
 * any field a spec stores is shared by all rows of that type.
 */
package com.velnoren.Devices_Spec;

import java.util.HashMap;

public class Device_SpecHelper {
    /**
     * Stays null until the first getSpec call fills it.
     */
    private static HashMap<String, IDevSpec> specList = null;

    private static void initList() {
        // Every key is lowercase because getSpec lowercases what it looks up; a key containing
        // capitals could never be found.
        specList = new HashMap<>();
        specList.put("music", new Devmusic());
        specList.put("jlmqtt0", new Devjlmqtt0());
        specList.put("ksml0", new Devksml());
        specList.put("000200ff", new Dev000200FF());
        specList.put("zdyktykq", new Devzdyktykq());
        specList.put("newmodbus", new Devnewmodbus());
        specList.put("zh", new Devzh());
        specList.put("000b", new Dev000B());
        specList.put("000m", new Dev000M());
        specList.put("000a", new Dev000A());
        specList.put("0004", new Dev0004());
        specList.put("0009", new Dev0009());
        specList.put("0161", new Dev0161());
        specList.put("0302", new Dev0302());
        specList.put("0002", new Dev0002());
        specList.put("0202", new Dev0202());
        specList.put("0210", new Dev0210());
        specList.put("0220", new Dev0220());
        specList.put("mqtt0", new Devmqtt());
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
        specList.put("0301", new Dev030100FF());
        specList.put("00510000", new Dev00510000());
        specList.put("modbusktmb", new Devmodbusktmb());
    }

    /**
     * Tries deviceid+zonetype first, then deviceid alone, and returns null if neither is
     * registered. Example: ("0301", "00FF") builds "030100ff", which has no entry, so the fallback
     * "0301" returns the Dev030100FF instance. A null deviceid that misses the first lookup throws
     * NullPointerException at the fallback.
     */
    public static IDevSpec getSpec(String deviceid, String zonetype) {
        if (specList == null) {
            initList();
        }
        String typecode = (deviceid + zonetype).toLowerCase();
        IDevSpec result = specList.get(typecode);
        if (result == null)
            result = specList.get(deviceid.toLowerCase());
        return result;
    }
}
