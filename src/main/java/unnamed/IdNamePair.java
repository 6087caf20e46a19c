package unnamed;

/**
 * One RMS record: the record id and the text stored with it. RecordDatabase writes describe()
 * and reads it back by splitting at the first '|', so the name may itself contain '|'.
 */
public class IdNamePair {
    private int id;
    private String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The id stays 0 until RecordDatabase.addRecord sets it to the record id it assigns.
     */
    public IdNamePair(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * The stored text: id 2 and name "+98912..." give "2|+98912...".
     */
    public String describe() {
        return new StringBuffer().append(id).append("|").append(name).toString();
    }
}
