/*
 * Plain fields of one tool, parsed from JSON and saved through ConfigService.
 */
package net.duohuo.magappx.find.model;

public class ToolItem {
    public String picId;
    public String marking;
    public String name;
    public String link;
    public boolean isAdd;
}
