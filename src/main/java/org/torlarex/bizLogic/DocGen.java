package org.torlarex.bizLogic;

public abstract class DocGen implements IDocGen {

	/**
	 * Blocks until the process exits. Exceptions are printed, not thrown.
	 */
	protected void executeCommand(String command){
		 
		try{
			Runtime rt = Runtime.getRuntime();
			Process pr = rt.exec(command);
			
			System.out.println("Done!");
			
			int exitVal = pr.waitFor();
			System.out.println("Exited with error code "+exitVal);
		}catch(Exception e){
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
}
