package com.alronia.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps a per-difficulty high-score table in the "historial" table, with at most five rows for
 * each value of dificultad.
 */
public class DataBaseHelper extends SQLiteOpenHelper{
	
	
	 //Nombre de la base de datos
    private static String DATABASE_NAME = "colision.db";
    //Versión de la base de datos
    private static int VERSION = 1;
    //Sentencia SQL para crear la tabla de la base de datos
    private static String CREAR_TABLA = "CREATE TABLE historial (_id INTEGER PRIMARY KEY AUTOINCREMENT, nombre TEXT, dificultad INT, segundos FLOAT, cantidadBolas INT);";
    
    public static String NAME_TABLE = "historial";
    
    /**
     * Holds "id", while the table's key column is "_id"; SQL in this class names "_id" directly.
     */
    public static String ID = "id";
	public static String NOMBRE = "nombre";
	public static String DIFICULTAD = "dificultad";
	public static String SEGUNDOS = "segundos";
	public static String CANTIDAD_BOLAS = "cantidadBolas";
	
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }
	
    @Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREAR_TABLA);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and every stored score before rebuilding it.
		db.execSQL("DROP TABLE IF EXISTS " + NAME_TABLE);   
        onCreate(db);
		
	}   

	
	/**
	 * Guarda las estadisticas resultantes del juego
	 * Permite 5 registros para cada modo de juego
	 * @param _sqliteDatabase
	 * @param nombre
	 * @param segundos
	 * @param bolas
	 * @param difi
	 */
	public void guardarEstadisticaJuego(SQLiteDatabase _sqliteDatabase, String nombre, float segundos, int bolas, int difi){
            
    	
    	// Names over 8 characters after trimming are cut to their first 8. A null nombre throws
    	// here.
    	String nombreLimpio = nombre.trim();
		if(nombreLimpio.length() > 8){
			nombreLimpio = nombreLimpio.substring(0, 8);
		}
    	
    	
    	// The count, the lowest-score lookup and the delete-plus-insert run as separate statements
    	// with no transaction around them.
    	int cantidadRegistroBD = contarRegistros(_sqliteDatabase,difi);
    	
    	if(cantidadRegistroBD < 5 ){

    		store(_sqliteDatabase,nombreLimpio,segundos,bolas,difi);
    		
    	}else{
    		int[] menor = getMinScore(_sqliteDatabase,difi);
    		if(bolas  > menor[1]){
    			eliminar(_sqliteDatabase,menor[0]);
    			store(_sqliteDatabase,nombreLimpio,segundos,bolas,difi);
    		}
    	}
		
		
	
	}
	
	/**
	 * Permite saber si se agregara a la lista de las estadisticas
	 * @param _sqliteDatabase
	 * @param cantidadBolas
	 * @param difi
	 * @return
	 */
	public boolean verificarEstadisticaJuego(SQLiteDatabase _sqliteDatabase,float cantidadBolas,int difi){
		// Below five rows any result is accepted; at five or more it must be strictly above the
		// lowest stored cantidadBolas.
		boolean permitido= true;
		int cantidadRegistroBD = contarRegistros(_sqliteDatabase,difi);
		if(cantidadRegistroBD >= 5 ){
    		int[] menor = getMinScore(_sqliteDatabase,difi);
    		if(cantidadBolas  > menor[1]){
    			Log.i("menor = " ,""+menor[0]);
    		}else{
    			permitido = false;
    		}
		}
		return permitido;
	}
	
	/**
	 * Guarda los registros
	 * @param _sqliteDatabase
	 * @param nombre
	 * @param segundos
	 * @param bolas
	 * @param difi
	 */
	private void store(SQLiteDatabase _sqliteDatabase,String nombre,float segundos,int bolas,int difi){
		ContentValues cv = new ContentValues();
		cv.put(NOMBRE, nombre);
		cv.put(SEGUNDOS, segundos);		
		cv.put(CANTIDAD_BOLAS, bolas);
		cv.put(DIFICULTAD, difi);
		// NOMBRE is passed as the null-column hack; every put here is non-null, so it does not
		// change the insert.
		_sqliteDatabase.insert(NAME_TABLE, NOMBRE, cv);
	}
	
    /**
     * consulta los puntajes de los jugador dependiendo de la dificultad de juego
     * @param _sqliteDatabase
     * @param difi
     * @return
     */
    public ArrayList<Resultado> consultar(SQLiteDatabase _sqliteDatabase,int difi){
    	// The result list is rebuilt on every call and sorted by segundos in ascending order
    	// before it is returned.
    	Cursor c = _sqliteDatabase.rawQuery(" SELECT nombre, segundos, cantidadBolas, dificultad, _id" +
    			" FROM " + NAME_TABLE + " WHERE dificultad=" + difi, null);
           ArrayList<Resultado> historial = new ArrayList<Resultado>();
           
            if (c.moveToFirst()) {
                 //Recorremos el cursor hasta que no haya más registros
                 do {
                 	Resultado resultado = new Resultado();
                    resultado.setNombre(c.getString(0));
                    // Values are read as strings and parsed, so a NULL column throws when it is
                    // parsed.
                    resultado.setSegundos(Float.parseFloat(c.getString(1)));
                    resultado.setCantidadBolas(Integer.parseInt(c.getString(2)));
                    resultado.setDificultad(Integer.parseInt(c.getString(3)));
                    historial.add(resultado);
                    Log.i("valor = ", ""+" Nombre = " +resultado.getNombre() +" Time = "+resultado.getSegundos()+" "+ resultado.getCantidadBolas()+" "+ resultado.getDificultad());
                 } while(c.moveToNext());
              }   
            c.close();
        Collections.sort(historial, new Comparador());
        return historial;
    }
    
    
    /**
     * The smallest segundos wins, starting from 10000; if every value is 10000 or more, position
     * stays 0. With no rows, ids.get(0) throws.
     */
    public float[] getMin(SQLiteDatabase _sqliteDatabase,int dificultad){
    	Cursor c = _sqliteDatabase.rawQuery(" SELECT _id, segundos FROM " + NAME_TABLE + " WHERE dificultad=" + dificultad, null);
    	ArrayList<Integer> ids = new ArrayList<Integer>();
    	ArrayList<Float> seg = new ArrayList<Float>();
        if (c.moveToFirst()) {
            do {
            	int id = Integer.parseInt(c.getString(0));
            	float segundos = Float.parseFloat(c.getString(1));
            	ids.add(id);
            	seg.add(segundos);
            } while(c.moveToNext());
         }   
       c.close();
       float minimo = 10000;
       int position = 0;
       for(int i = 0; i < seg.size(); i++){
    	   if(minimo > seg.get(i)){
    		   minimo = seg.get(i);
    		   position = i;
    	   }
       }
       // The id is widened to float to share the array with the time value.
       return new float[]{ids.get(position),seg.get(position)};
    }
    
    
    /**
     * The row with the fewest cantidadBolas is returned as {id, cantidadBolas}. On a tie, the
     * earliest row read wins because the comparison is strict. With no matching rows, ids.get(0)
     * throws, so callers check that the count is at least five first.
     */
    public int[] getMinScore(SQLiteDatabase _sqliteDatabase,int dificultad){
    	Cursor c = _sqliteDatabase.rawQuery(" SELECT _id, cantidadBolas FROM " + NAME_TABLE + " WHERE dificultad=" + dificultad, null);
    	ArrayList<Integer> ids = new ArrayList<Integer>();
    	ArrayList<Integer> bolas = new ArrayList<Integer>();
    	Integer cantidadBolas = 0;
        if (c.moveToFirst()) {
            do {
            	int id = Integer.parseInt(c.getString(0));
            	cantidadBolas = Integer.parseInt(c.getString(1));
            	ids.add(id);
            	bolas.add(cantidadBolas);
            } while(c.moveToNext());
         }   
       c.close();
       float minimo = 10000;
       int position = 0;
       for(int i = 0; i < bolas.size(); i++){
    	   if(minimo > bolas.get(i)){
    		   minimo = bolas.get(i);
    		   position = i;
    	   }
       }
       return new int[]{ids.get(position),bolas.get(position)};
    }

    /**
     * Elimina el registro con el id indicado
     * @param _sqliteDatabase
     * @param id
     */
	public void eliminar(SQLiteDatabase _sqliteDatabase,float id){
        //Sentencia SQL para eliminar un dato determinado
        String where = " _id=" + id;
        // The id is a float, so the where text reads "_id=7.0"; SQLite compares it numerically
        // with the integer key.
        _sqliteDatabase.delete(NAME_TABLE, where,null);
    }
	
	/**
	 * Verifica la cantidad de registro por cada modo de dificultad
	 * @param _sqliteDatabase
	 * @param difi
	 * @return
	 */
	public int contarRegistros(SQLiteDatabase _sqliteDatabase,int difi){
		// Every matching row is stepped through one at a time to count them.
		Cursor c = _sqliteDatabase.rawQuery(" SELECT nombre FROM " + NAME_TABLE+" WHERE dificultad="+difi, null);
		int i =0;
		if (c.moveToFirst()) {
			do {		
				i++;
			} while(c.moveToNext());
		}   
	    c.close();
	    Log.i("cantidad de filas = " ,""+i);
	    return i;
	}
	
   /**
    * Sorts Resultado by segundos in ascending order; equal values compare as 0.
    */
   private class Comparador implements Comparator<Resultado> {

        
        @Override
        public int compare(Resultado lhs, Resultado rhs) {
            //Ordenamos de menor a mayor
            return lhs.getSegundos()  > rhs.getSegundos() ? 1 : lhs.getSegundos() < rhs.getSegundos() ? -1 : 0;
        }

  }
	
	
}
