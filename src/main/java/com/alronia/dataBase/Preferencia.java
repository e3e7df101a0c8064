/*
 * Reads and writes string settings in the private "perfil" preferences file of the given activity,
 * and uses one key to gate the training mode. permitirEntrenamiento reads that key through
 * recuperarPreferencia. On the first run, when the key is still at its default, it writes the
 * pending value.
 */
package com.alronia.dataBase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alronia.utilidades.Miscelaneo;

public class Preferencia{

	public void guardarPreferencia(String llave,String valor,Activity actividad){		
		Log.i("tan","GUARDANDO LA PREFERENCIA = "+llave + " = "+ valor);
		SharedPreferences settings = actividad.getSharedPreferences("perfil", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(llave, valor);
		// commit writes synchronously, so a recuperarPreferencia call right after this sees the
		// new value.
		editor.commit();
	}
	
	
	public String recuperarPreferencia(String llave,Activity actividad){
		SharedPreferences settings = actividad.getSharedPreferences("perfil",Context.MODE_PRIVATE);
		// A missing key yields the training default rather than null, whatever key is asked for.
		String valor = settings.getString(llave, Miscelaneo.MODO_ENTRENAMIENTO_DEFECTO);
		Log.i("tan","RECUPERANDO LA PREFERENCIA = "+llave + " = "+ valor);
		return valor;
	}
	
	
	/**
	 * Permite crear la configuracion inicial, como tambien recuperar el estado del tutorial
	 * @param actividad
	 * @return
	 */
	public boolean permitirEntrenamiento(Activity actividad){
		boolean permitir = true;
		String valor = recuperarPreferencia(Miscelaneo.MODO_ENTRENAMIENTO_LLAVE, actividad);
		Log.i("tan","VALOR RECUPERADO = "+valor);
		// Only the first run hits this branch: the default is replaced by the pending value and
		// training stays allowed.
		if(valor.equalsIgnoreCase(Miscelaneo.MODO_ENTRENAMIENTO_DEFECTO)){
			guardarPreferencia(Miscelaneo.MODO_ENTRENAMIENTO_LLAVE,Miscelaneo.VALOR_ENTRENAMIENTO_PENDIENTE, actividad);
		}else if(valor.equalsIgnoreCase(Miscelaneo.VALOR_ENTRENAMIENTO_PENDIENTE)){
			//EL USUARIO NO ha comenzado el entrenamiento
		}else if(valor.equalsIgnoreCase(Miscelaneo.VALOR_ENTRENAMIENTO_COMPLETADO)){
			// Training is refused only once the completed value is stored; any unrecognised value
			// leaves permitir true.
			permitir = false;
		}
		return permitir;
	}
	
	
	
}
