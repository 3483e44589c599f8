/*
 * Fills a GEF PaletteRoot with drawers of creation tools. addTimers and addStringFunctions add
 * empty drawers, and addElements adds fixed entries for a block, a text item and connections.
 * addCustomPalette builds one drawer per template subfolder from its palette.plt and picks each
 * entry's model class from the item's .model file. Drawers are appended, so the order in which a
 * caller invokes these methods sets the drawer order.
 */
package org.torlarex.editor;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.jface.resource.ImageDescriptor;
import org.torlarex.bizLogic.Palette;
import org.torlarex.bizLogic.ReadPaletteXML;
import org.torlarex.model.AbsModelCreationFactory;
import org.torlarex.model.BlockModel;
import org.torlarex.model.ConnectionCreationFactory;
import org.torlarex.model.GenModel;
import org.torlarex.model.RegisterModel;
import org.torlarex.model.TextModel;
import org.torlarex.util.def;
import org.xml.sax.SAXException;

public class LogicEditorPalette {

	public void addTimers(PaletteRoot palRoot) {
		// timers
		PaletteDrawer timers = new PaletteDrawer("Timers");
		palRoot.add(timers);
	}

	public void addStringFunctions(PaletteRoot palRoot) {
		PaletteDrawer stringFunctions = new PaletteDrawer("String functions");
		palRoot.add(stringFunctions);
	}
	
	
	//custom blocks from project
	public void addCustomPalette(PaletteRoot palRoot){
		
		ReadPaletteXML re= new ReadPaletteXML();
		
		try {
			File dir = new File(def.DEFAULT_TEMPLATE_FOLDER);
			File [] fi = dir.listFiles();
			FileFilter fileFilter = new FileFilter() {
				
				@Override
				public boolean accept(File file) {
					return file.isDirectory();
				}
				
			};
			// Only subfolders are kept; listFiles returns null when the folder is missing or
			// unreadable, and the method then adds nothing.
			fi = dir.listFiles(fileFilter);
			if(fi==null) return;
			for(File f : fi){
				try {
					
					//TODO check this hack to fix file path string on windows
					String folder = f.getCanonicalPath().replace("\\", "/");
					
					// A null result skips the folder, and any exception while reading it is caught
					// below, so the remaining folders still load.
					ReadPaletteXML paletteXML = re.getPaletteDetails(folder + "/palette.plt");
					
					if(paletteXML!=null)
					{
						PaletteDrawer customPalette = new PaletteDrawer(paletteXML.getName());
						palRoot.add(customPalette);
						
						//get subfolders name if any under template
						String strPalette = folder.replace(def.DEFAULT_TEMPLATE_FOLDER,"");
						
						// Each palette item yields one entry, and strPalette, the folder path with
						// the template-folder text removed, is passed to every entry's factory.
						for(Palette palette: paletteXML.getPaletteItems())
						{
							//check for image files
							String imagePath = folder + "/" +palette.getItemId() + ".ico";
							
							// The icon is optional: img stays null when the .ico file named after
							// the item id is missing or fails to load, and the entry is added
							// without an image.
							ImageDescriptor img = null;
							File temp = new File(imagePath);
							
							try{
								if(temp.exists()){
									img= ImageDescriptor.createFromFile(null, imagePath);
								}
							} catch(Exception e){
								System.out.println(imagePath);
								e.printStackTrace();	
							}
							
							Class clazz = GenModel.class;
							
							//check for corresponding model
							String modelFileName = folder + "/" + palette.getItemId() + ".model";

							// getModelType reads the item's .model file; a null or empty result
							// keeps GenModel as the model class.
							String modelType = re.getModelType(modelFileName);
							
							if(modelType==null || modelType.isEmpty())
							{
							 clazz = GenModel.class;
							}
							else
							{
								// A type of "Block" resolves to org.torlarex.model.BlockModel. If no
								// such class exists, the exception skips this folder's remaining
								// items, but its drawer and earlier entries stay.
								String canonicalClassName = "org.torlarex.model." + modelType +"Model";
								clazz =  Class.forName (canonicalClassName);
							}


							// The entry's factory carries the resolved class, the item id and
							// strPalette, and the entry's large icon is left null.
							customPalette.add(new CreationToolEntry(palette.getItemName(), palette.getItemDesc(),new AbsModelCreationFactory(clazz,palette.getItemId(), strPalette),img, null));
						}
					}
					
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	public void addElements(PaletteRoot palRoot){
		// elements
		PaletteDrawer elements = new PaletteDrawer("Connecting Elements");
		palRoot.add(elements);

		
		// to default model
		elements.add(new CreationToolEntry("Function",
				"Add new function", new AbsModelCreationFactory(
						BlockModel.class), null, null));
						
		// BlockModel is registered with the RegisterModel singleton each time addElements runs.
		RegisterModel regModel = RegisterModel.getInstance();
		regModel.registerModel(BlockModel.class);

		// Neither this entry nor the connection tool below has an icon.
		elements.add(new CreationToolEntry("text",
				"text", new AbsModelCreationFactory(
						TextModel.class), null, null));

		
		// add connection
		elements.add(new ConnectionCreationToolEntry(
				"Create Connections",
				"Create Connections",
				new ConnectionCreationFactory(1), null, null));
	}
}
