/*
 * Describes one document entry as an int id plus four String values, built whole in the
 * constructor and editable through setters. CreatedAt stays unparsed text.
 */
package id.go.callelin.bkd.simoker.data.db;

public class ListDocument {
    /**
     * Field names start with a capital letter while the accessors use getId-style names. Anything
     * that maps by field name will see Id, Nip, Type, File and CreatedAt.
     */
    private int Id;
    private String Nip;
    private String Type;
    private String File;
    private String CreatedAt;

    public ListDocument(int id, String nip, String type, String file, String createdAt){
        Id = id;
        Nip = nip;
        Type = type;
        File = file;
        CreatedAt = createdAt;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getNip() {
        return Nip;
    }

    public void setNip(String nip) {
        Nip = nip;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }
}
