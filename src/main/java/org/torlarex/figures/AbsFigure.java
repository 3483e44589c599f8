/*
 * Base draw2d figure for a block: a name label, a thin frame, and triangle anchor icons with
 * inputs on the left edge and outputs on the right. After initProperty resets the offsets, each
 * addProperty call stacks an anchor 9 pixels below the previous one and files its port under that
 * y offset. Hovering an anchor looks the port up by its relative position, stores it as the
 * model's current anchor and posts a hover event. Pressing an output anchor switches the active
 * editor to a connection tool. repaint realigns output anchors and refits the frame to the bounds.
 */
package org.torlarex.figures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.PolylineShape;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.torlarex.events.EventDef;
import org.torlarex.events.EventService;
import org.torlarex.model.AbsModel;
import org.torlarex.model.ConnectionCreationFactory;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IModelProperties.TYPE;
import org.torlarex.util.def;

public abstract class AbsFigure extends Figure implements ICustomFigure {
	protected Label lblName;
	/**
	 * Next free y for an input or output anchor. initProperty starts both at 12, and each added
	 * anchor adds 9.
	 */
	protected int inputOffset;
	protected int outputOffset;

	protected PolylineShape leftLine;
	protected PolylineShape rightLine;
	protected PolylineShape topLine;
	protected PolylineShape bottomLine;

	protected final static int ANCHORPOINT_ICON_WIDTH = 6; // pixels
	protected final static int ANCHORPOINT_ICON_HEIGHT = 6;
	protected final static int ANCHORPOINT_SPACING = 6;
	private final static int OFFSETWIDTH = 3;
	private final static int OFFSETHEIGHT = 3;
	protected XYLayout layout;

	/**
	 * Set by repaint to the width and the lowest output's y, and by hover to the same Point object
	 * held in currentAnchorPoint.
	 */
	protected Point limit;

	protected final static int HORIZONTAL_OFFSET = 5;

	protected AbsModel model;

	/**
	 * Port maps keyed by the anchor's y offset, which the hover handler uses to find the port.
	 * Offsets only grow between initProperty calls, so the keys stay distinct.
	 */
	protected HashMap<Integer, IModelProperties> mapIPAnchorPoints = new HashMap<Integer, IModelProperties>();
	protected HashMap<Integer, IModelProperties> mapOPAnchorPoints = new HashMap<Integer, IModelProperties>();

	public List<ImageFigure> lstInputAnchorPoint = new ArrayList<ImageFigure>();
	public List<ImageFigure> lstOutputAnchorPoint = new ArrayList<ImageFigure>();
	public Point currentAnchorPoint;

	/**
	 * Loaded once, on the first construction, and shared by every instance.
	 */
	private static Image lightTriangle;
	private static Image darkTriangle;

	private static Image biLightTriangle;
	private static Image biDarkTriangle;

	public Point getLimit() {
		return this.limit;
	}

	/**
	 * Sets up no label, layout or frame; subclasses must set lblName before getName or setName is
	 * used.
	 */
	public AbsFigure(AbsModel model) {
		this.model = model;

		String imgName = null;

		if (lightTriangle == null) {
			imgName = def.DEFAULT_TEMPLATE_FOLDER + "icons/triangle-10.png";
			lightTriangle = new Image(Display.getCurrent(), imgName);
		}

		if (darkTriangle == null) {
			imgName = def.DEFAULT_TEMPLATE_FOLDER + "icons/triangle-dark-10.png";
			darkTriangle = new Image(Display.getCurrent(), imgName);
		}

		if (biLightTriangle == null) {
			imgName = def.DEFAULT_TEMPLATE_FOLDER + "icons/triangle-bilight-10.png";
			biLightTriangle = new Image(Display.getCurrent(), imgName);
		}

		if (biDarkTriangle == null) {
			imgName = def.DEFAULT_TEMPLATE_FOLDER + "icons/triangle-bidark-10.png";
			biDarkTriangle = new Image(Display.getCurrent(), imgName);
		}
	}

	public XYLayout getLayout() {
		return layout;
	}

	public String getName() {
		return lblName.getText();
	}

	public void setLayout(Rectangle layout) {
		setBounds(layout);
	}

	public void setName(String name) {
		this.lblName.setText(name);
	}

	/**
	 * Copies only the Name property; a model without it leaves the label as it is.
	 */
	public void updateModel(AbsModel model) {

		IModelProperties val = model.getProperty("Name");
		if (val != null) {
			setName(val.getValue());
		}

	}

	@Override
	public void repaint() {
		Rectangle rect = getBounds();
		// Outputs are restacked from 12 pixels below the top in the 9-pixel steps that addProperty
		// keys them by: 12, 21, 30.
		int offset = ANCHORPOINT_SPACING + ANCHORPOINT_ICON_HEIGHT;
		for (ImageFigure anchor : lstOutputAnchorPoint) {
			// Keeps each icon inside the right edge: bounds at x 40 with width 100 put the anchors
			// at x 134.
			int x = rect.x + rect.width - ANCHORPOINT_ICON_WIDTH;
			int y = rect.y + offset;

			// After the loop this holds the width and the lowest output's y; with no outputs it is
			// left unchanged.
			this.limit = new Point(rect.width, y);

			anchor.setLocation(new Point(x, y));
			offset += ANCHORPOINT_SPACING + (ANCHORPOINT_ICON_HEIGHT / 2);
		}

		updateBoundingRect(rect);

		super.repaint();
	}

	/**
	 * Draws four lines sized for a 100-pixel square, inset 3 pixels, e.g. the left line from (3,3)
	 * to (3,103). updateBoundingRect later fits them to the real bounds.
	 */
	public void createBoundingRect() {

		int offset = 100;

		leftLine = createLine(OFFSETWIDTH, OFFSETHEIGHT, 0, offset);

		rightLine = createLine(offset, OFFSETWIDTH, 0, offset);

		topLine = createLine(OFFSETHEIGHT, OFFSETWIDTH, offset, 0);

		bottomLine = createLine(OFFSETHEIGHT, offset, offset, 0);
	}

	private PolylineShape createLine(int x, int y, int width, int height) {

		PolylineShape line = new PolylineShape();
		line.setLineWidth(1);
		line.setStart(new Point(x, y));
		line.setEnd(new Point(x + width, y + height));
		add(line);
		line.setBounds(new Rectangle(0, 0, 101, 101));
		line.setForegroundColor(new Color(null, 224, 225, 225));
		return line;
	}

	/**
	 * Input, output, feature, array and collection ports get the light triangle, bidirectional
	 * ones get the bi-light triangle, and any other type gets no image. Only OUTPUT and BI_OUTPUT
	 * anchors react to a press, so connections start from outputs, while every anchor reports
	 * hovering.
	 */
	protected ImageFigure createAnchorpoint(int x, int y, TYPE type) {
		final ImageFigure anchorPoint = new ImageFigure();

		switch (type) {
		case INPUT:
		case OUTPUT:
		case FEATURE:

			anchorPoint.setImage(lightTriangle);

			break;

		case BI_INPUT:
		case BI_OUTPUT:

			anchorPoint.setImage(biLightTriangle);

			break;

		case ARRAY_INPUT:
		case ARRAY_OUTPUT:
		case COLLECTION_INPUT:
		case COLLECTION_OUTPUT:
			anchorPoint.setImage(lightTriangle);
			break;
		default:
			break;
		}

		anchorPoint.setBounds(new Rectangle(x, y, ANCHORPOINT_ICON_WIDTH,
				ANCHORPOINT_ICON_HEIGHT));

		if (type == TYPE.OUTPUT || type == TYPE.BI_OUTPUT) {
			anchorPoint.addMouseListener(new MouseListener() {

				@Override
				public void mousePressed(MouseEvent me) {
					opAnchorPointEvent(me);
				}

				@Override
				public void mouseReleased(MouseEvent me) {

				}

				@Override
				public void mouseDoubleClicked(MouseEvent me) {

				}
			});
		}

		anchorPoint.addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseDragged(MouseEvent me) {

			}

			@Override
			public void mouseEntered(MouseEvent me) {
				currentAnchorPoint = new Point();
				// Position relative to the figure's top-left corner. Its y must equal the offset
				// the port was filed under, or the lookup finds nothing.
				currentAnchorPoint.x = anchorPoint.getLocation().x
						- getLocation().x;
				currentAnchorPoint.y = anchorPoint.getLocation().y
						- getLocation().y;
				limit = currentAnchorPoint;
				IEventBroker event = EventService.getInstance().getEventBroker();

				// anchor points on the left edge are inputs, others outputs
				IModelProperties selAnchorPoint = null;
				if (currentAnchorPoint.x == 0) {
					selAnchorPoint = mapIPAnchorPoints
							.get(currentAnchorPoint.y);
				} else {

					selAnchorPoint = mapOPAnchorPoints
							.get(currentAnchorPoint.y);
				}

				// The model is updated before posting, so handlers can read the hovered port from
				// it.
				model.setCurrentAnchorPoint(selAnchorPoint);
				event.post(EventDef.HOVER_ANCHOR_POINT_EVENT,
						selAnchorPoint);

			}

			@Override
			public void mouseExited(MouseEvent me) {

			}

			@Override
			public void mouseHover(MouseEvent me) {

			}

			@Override
			public void mouseMoved(MouseEvent me) {

			}

		});
		add(anchorPoint);
		return anchorPoint;
	}

	protected void opAnchorPointEvent(MouseEvent me) {
		activateConnectionTool();
	}

	/**
	 * Puts a connection creation tool into the active editor's edit domain, so pressing an output
	 * starts a connection without the palette. An editor with no edit domain keeps its current
	 * tool.
	 */
	protected void activateConnectionTool() {
		IEditorPart editor = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();

		DefaultEditDomain domain = (DefaultEditDomain) editor
				.getAdapter(EditDomain.class);
		if (domain == null) {
			return;
		}
		ConnectionCreationTool tool = new ConnectionCreationTool();
		Map map = new HashMap();
		map.put("factory",
				new ConnectionCreationFactory(1));
		tool.setProperties(map);
		domain.setActiveTool(tool);
	}

	/**
	 * Points are relative to the figure. E.g. width 120 and height 80 put the right line at x 117
	 * from y 3 to 77, and the bottom line at y 77. Does nothing before createBoundingRect, as
	 * leftLine is still null.
	 */
	protected void updateBoundingRect(Rectangle rect) {

		if (leftLine == null) {
			return;
		}

		leftLine.setEnd(new Point(OFFSETWIDTH, rect.height - OFFSETHEIGHT));
		leftLine.getBounds().height = rect.height;

		Point tp = topLine.getEnd();
		tp.x = rect.width - OFFSETWIDTH;
		topLine.setEnd(tp);
		topLine.getBounds().width = rect.width;

		bottomLine
				.setStart(new Point(OFFSETWIDTH, rect.height - OFFSETHEIGHT));
		bottomLine.setEnd(new Point(rect.width - OFFSETWIDTH,
				rect.height - OFFSETHEIGHT));

		bottomLine.getBounds().width = rect.width;
		bottomLine.getBounds().height = rect.height;

		rightLine.setStart(new Point(rect.width - OFFSETWIDTH, OFFSETHEIGHT));
		rightLine.setEnd(new Point(rect.width - OFFSETWIDTH, rect.height
				- OFFSETHEIGHT));
		rightLine.getBounds().width = rect.width + 1;
		rightLine.getBounds().height = rect.height + 1;
	}

	/**
	 * Only input and output types get an anchor; other types return null and record nothing. E.g.
	 * after initProperty, three inputs land at y 12, 21 and 30, leaving inputOffset at 39.
	 */
	public ImageFigure addProperty(IModelProperties prop) {
		ImageFigure anchorPoint = null;

		TYPE type = prop.getType();

		switch (type) {
		case INPUT:
		case BI_INPUT:

			anchorPoint = createAnchorpoint(0, inputOffset, type);
			lstInputAnchorPoint.add(anchorPoint);

			mapIPAnchorPoints.put(inputOffset, prop);

			inputOffset += ANCHORPOINT_SPACING + (ANCHORPOINT_ICON_HEIGHT / 2);

			break;

		case OUTPUT:
		case BI_OUTPUT:
			// Uses the current width, so bounds must be set before outputs are added. repaint
			// later moves them to the right edge.
			Rectangle size = getBounds();
			anchorPoint = createAnchorpoint(
					size.width - ANCHORPOINT_ICON_WIDTH, outputOffset, type);
			lstOutputAnchorPoint.add(anchorPoint);
			mapOPAnchorPoints.put(outputOffset, prop);

			outputOffset += ANCHORPOINT_SPACING + (ANCHORPOINT_ICON_HEIGHT / 2);

			break;
		default:
			break;

		}
		return anchorPoint;
	}

	/**
	 * Must run before the first addProperty, or offsets start at 0. Anchor figures already added
	 * stay as children; only the maps, lists and offsets are reset.
	 */
	public void initProperty() {

		mapIPAnchorPoints = new HashMap<Integer, IModelProperties>();
		mapOPAnchorPoints = new HashMap<Integer, IModelProperties>();

		lstInputAnchorPoint = new ArrayList<ImageFigure>();
		lstOutputAnchorPoint = new ArrayList<ImageFigure>();

		inputOffset = ANCHORPOINT_SPACING + ANCHORPOINT_ICON_HEIGHT;
		outputOffset = ANCHORPOINT_SPACING + ANCHORPOINT_ICON_HEIGHT;
	}

	@Override
	public void refreshNodes(IModelProperties prop) {
		addProperty(prop);
	}

	/**
	 * On the first call the start point is created at y 12, the first output slot. Its x is reset
	 * on each call to width minus 5, e.g. 95 for width 100, so it follows resizes. The
	 * connection's own Point is changed and returned.
	 */
	public Point getStartOffset(Connection conn) {
		FixedAnchorConnection connection = (FixedAnchorConnection) conn;

		if (connection.startPoint == null) {
			connection.startPoint = new Point(0,
					ANCHORPOINT_SPACING + ANCHORPOINT_ICON_HEIGHT);
		}

		connection.startPoint.x = this.getBounds().width - HORIZONTAL_OFFSET;

		return connection.startPoint;
	}

	/**
	 * Unlike the start point, no default is filled in here.
	 */
	public Point getEndOffset(Connection conn) {
		return ((FixedAnchorConnection) conn).endPoint;
	}
}
