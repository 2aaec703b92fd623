/*
 * Mutable value holder for one map entry within a group, carrying a display label, map name, map
 * and group ids, a level and a header flag. The constructor sets everything except the header
 * flag, which starts false until setHeader is called.
 */
package com.melrorel.entities;

public class MapGroupE {

    private String label;
    private int mapId;
    private int groupId;
    private String mapName;
    private int mapLevel;
    private boolean isHeader;
    public MapGroupE(String label, String mapName, int mapId, int groupId, int level) {
        this.label = label;
        this.mapId = mapId;
        this.groupId = groupId;
        this.mapName = mapName;
        mapLevel = level;
    }

    public int getMapLevel() {
        return mapLevel;
    }

    public void setMapLevel(int mapLevel) {
        this.mapLevel = mapLevel;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    /**
     * Exposes the label field under the name Str; this getter and the setter below read and write
     * label.
     */
    public String getStr() {
        return label;
    }

    public void setStr(String label) {
        this.label = label;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
