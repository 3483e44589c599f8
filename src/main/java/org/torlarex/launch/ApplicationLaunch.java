package org.torlarex.launch;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.torlarex.util.def;

public class ApplicationLaunch {
	
	public void init()
	{

		try {
			Bundle bundle = Platform.getBundle("org.torlarex.test");
			
			if(bundle == null)
				throw new RuntimeException("Could not resolve plugin: "+"org.torlarex.test");
			
			URL pluginURL = null;
			try
			{
				pluginURL = Platform.resolve(bundle.getEntry("/"));
			} catch (IOException e)
			{
				throw new RuntimeException("Could not get installation directory of the plugin: "+"org.torlarex.test");
			}
			
			String path = pluginURL.getPath().trim().replace("file:", "");
			
			System.out.println("Path : "+path);
			
			if(path.length()==0)
				throw new RuntimeException("Could not get installation directory of the plugin: "+"org.torlarex.test");
			
			// On Windows the URL path has a leading slash before the drive letter
			if (Platform.getOS().compareTo(Platform.OS_WIN32) == 0) {
				path= path.substring(1);
			}
			
			// The template folder lives next to the plugin's own folder
			String pathSep[] = path.replace("\\", "/").split("/");
			
			path = "";
 			
			// Drops the last segment; split discards the trailing empty string, so
			// "/opt/plugins/org.torlarex.test/" becomes "/opt/plugins/".
			for(int index=0;index<pathSep.length-1;index++)
			{
				path+=pathSep[index]+"/";
			}
			
			def.DEFAULT_TEMPLATE_FOLDER = path+"templates/";
			
		} catch (Exception e) {
			// Failures are only printed, and DEFAULT_TEMPLATE_FOLDER keeps its previous value.
			e.printStackTrace();
		}
		

	}

}
