package org.torlarex.bizLogic;

public abstract class DocGen implements IDocGen {

	/**
	 * Blocks until the process exits. Exceptions are printed, not thrown.
	 */
	protected void executeCommand(String command){
		 
		try{
			// The process writes straight to this program's output, so it never waits on a full pipe.
			Process pr = new ProcessBuilder(command.trim().split("\\s+")).inheritIO().start();
			
			System.out.println("Done!");
			
			int exitVal = pr.waitFor();
			System.out.println("Exited with error code "+exitVal);
		}catch(Exception e){
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
}
