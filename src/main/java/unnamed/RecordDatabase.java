/*
 * Wraps one named RMS record store that holds IdNamePair entries encoded with RecordCodec. open
 * must succeed before any other call, because each of them uses store. reset deletes and recreates
 * the store. getRecords and findRecord decode every record and split it at the first "|" into a
 * numeric id and a label.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordDatabase {
    private String name;
    private RecordStore store; 
    
    public RecordDatabase () {}
    public RecordDatabase (String name) {
        this.name = name;
    }
    
    public void open() throws Exception {
        // openRecordStore with true creates the store when it does not exist.
        if (name == null || name.equals(""))
            throw new Exception ("You have to specify name of database. try using open(name) or setName(name) before open().");
        else
            store = RecordStore.openRecordStore(name, true);
    }
    
    public void open(String name) throws Exception {
        this.name = name;
        open();
    }
    
    public void close() throws RecordStoreException {
    	store.closeRecordStore();
    }
    
    public int size() throws RecordStoreException {
    	return store.getNumRecords();
    }
    
    public void reset() throws Exception {
        close();
        RecordStore.deleteRecordStore(name);
        open(name);
    }
    
    public Vector getRecords() throws Exception {
        Vector items = new Vector();
        
        int id;
        String label;
        
        String temp;
        
        RecordEnumeration e = store.enumerateRecords(null, null, false);
        while (e.hasNextElement()) {
            temp = RecordCodec.decode(e.nextRecord());
            // The label is everything after the first "|", so labels may contain "|". A record
            // without "|" makes substring throw.
            id = Integer.parseInt(temp.substring(0, temp.indexOf("|")));
            label = temp.substring(temp.indexOf("|") + 1);
            items.addElement(new IdNamePair(id, label));
        }
        return items;
    }
    
    public int addRecord(IdNamePair item) throws Exception {
        // The id is set to getNextRecordID before the add, so the stored id matches the record ID
        // that addRecord gets. deleteRecord and removeLast depend on that match.
        item.setId(store.getNextRecordID());

        return writeBytes(RecordCodec.encode(item.describe()));
    }
    
    private int writeBytes(byte[] buffer) throws RecordStoreException {
    	return store.addRecord(buffer, 0, buffer.length);
    }

    public void deleteRecord(int id) throws RecordStoreException {
    	store.deleteRecord(id);
	}
    
    
    public void removeLast() throws Exception {
    	Vector v = getRecords();
    	if(!(v.isEmpty()))
    		deleteRecord(((IdNamePair)v.elementAt(v.size() - 1)).getId());
    }
    
    public IdNamePair findRecord(int id) throws Exception {
		int tempId;
		String label;
		String temp;
        RecordEnumeration e = store.enumerateRecords(null, null, false);
        while(e.hasNextElement()){
        	temp = RecordCodec.decode(e.nextRecord());
        	tempId = Integer.parseInt(temp.substring(0, temp.indexOf("|")));
        	label = temp.substring(temp.indexOf("|") + 1);

        	if(tempId == id){
        		return new IdNamePair(tempId, label);
        	}
        }
    	// Returns null when no record has the id.
    	return null;
    }
}
