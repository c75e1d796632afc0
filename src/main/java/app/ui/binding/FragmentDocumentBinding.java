/*
 * Holds typed references to the views of the document screen layout, so callers reach each widget
 * without their own id lookups. The static inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * nested root_dir view in its own binding, and passes all results to the private constructor. A
 * binding exists only once every lookup has succeeded; the first absent view ends bind with an
 * exception naming that view's id. All fields are final and set once, so a binding keeps referring
 * to the views it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bjhytc.love.plants.R;

/**
 * Every public view field is non-null by construction, because bind returns only after all of its
 * lookups succeed. A caller that inflates a new view tree needs a new binding, since the final
 * fields cannot be pointed at other views.
 */
public final class FragmentDocumentBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which the ViewBinding interface
     * declares; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addFolder;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView docAmount;

    @NonNull
    public final TextView docDelete;

    @NonNull
    public final ConstraintLayout docFooter;

    @NonNull
    public final ConstraintLayout docHeader;

    @NonNull
    public final TextView docMove;

    @NonNull
    public final TextView docRename;

    @NonNull
    public final TextView docShare;

    @NonNull
    public final ConstraintLayout docTitleBar;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ConstraintLayout floating;

    @NonNull
    public final TextView folderDelete;

    @NonNull
    public final FrameLayout folderFloatingLayout;

    @NonNull
    public final TextView folderMove;

    @NonNull
    public final TextView folderRename;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final LinearLayoutCompat pathContainer;

    @NonNull
    public final ConstraintLayout pathLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Unlike the other fields this holds a nested binding rather than a view; the views inside
     * root_dir are reached through it.
     */
    @NonNull
    public final RootDirBinding rootDir;

    @NonNull
    public final EditText search;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final ImageView sort;

    @NonNull
    public final ImageView sortClose;

    @NonNull
    public final ConstraintLayout sortItems;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final TextView sortNameAsc;

    @NonNull
    public final TextView sortNameDesc;

    @NonNull
    public final TextView sortSizeAsc;

    @NonNull
    public final TextView sortSizeDesc;

    @NonNull
    public final TextView sortTimeAsc;

    @NonNull
    public final TextView sortTimeDesc;

    @NonNull
    public final ImageView style;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Only bind calls this, so each argument has already been checked non-null. The argument order
     * must match the call in bind exactly: many neighbouring parameters share a type, so a swap
     * would still compile but would wire the wrong views to the fields.
     */
    private FragmentDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFolder,
            @NonNull TextView back, @NonNull TextView docAmount, @NonNull TextView docDelete,
            @NonNull ConstraintLayout docFooter, @NonNull ConstraintLayout docHeader,
            @NonNull TextView docMove, @NonNull TextView docRename, @NonNull TextView docShare,
            @NonNull ConstraintLayout docTitleBar, @NonNull TextView empty,
            @NonNull ConstraintLayout floating, @NonNull TextView folderDelete,
            @NonNull FrameLayout folderFloatingLayout, @NonNull TextView folderMove,
            @NonNull TextView folderRename, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull TextView pageTitle,
            @NonNull LinearLayoutCompat pathContainer, @NonNull ConstraintLayout pathLayout,
            @NonNull RecyclerView recyclerView, @NonNull RootDirBinding rootDir,
            @NonNull EditText search, @NonNull TextView selectAll, @NonNull ImageView sort,
            @NonNull ImageView sortClose, @NonNull ConstraintLayout sortItems,
            @NonNull ConstraintLayout sortLayout, @NonNull TextView sortNameAsc,
            @NonNull TextView sortNameDesc, @NonNull TextView sortSizeAsc,
            @NonNull TextView sortSizeDesc, @NonNull TextView sortTimeAsc,
            @NonNull TextView sortTimeDesc, @NonNull ImageView style,
            @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.addFolder = addFolder;
        this.back = back;
        this.docAmount = docAmount;
        this.docDelete = docDelete;
        this.docFooter = docFooter;
        this.docHeader = docHeader;
        this.docMove = docMove;
        this.docRename = docRename;
        this.docShare = docShare;
        this.docTitleBar = docTitleBar;
        this.empty = empty;
        this.floating = floating;
        this.folderDelete = folderDelete;
        this.folderFloatingLayout = folderFloatingLayout;
        this.folderMove = folderMove;
        this.folderRename = folderRename;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.pageTitle = pageTitle;
        this.pathContainer = pathContainer;
        this.pathLayout = pathLayout;
        this.recyclerView = recyclerView;
        this.rootDir = rootDir;
        this.search = search;
        this.selectAll = selectAll;
        this.sort = sort;
        this.sortClose = sortClose;
        this.sortItems = sortItems;
        this.sortLayout = sortLayout;
        this.sortNameAsc = sortNameAsc;
        this.sortNameDesc = sortNameDesc;
        this.sortSizeAsc = sortSizeAsc;
        this.sortSizeDesc = sortSizeDesc;
        this.sortTimeAsc = sortTimeAsc;
        this.sortTimeDesc = sortTimeDesc;
        this.style = style;
        this.topBar = topBar;
    }

    /**
     * Returns the view that bind received, which is the root of the tree every field was found in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached to any container; the caller must add
     * getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching. The parent still supplies layout
        // params for the root, and the inflater returns the inflated root itself rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_document, parent, false);
        if (attachToParent) {
            // Adding the view after inflation gives the same attached result as inflating
            // attached, while bind still receives the layout's own root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches beneath rootView with ViewBindings.findChildViewById for each required id, and
     * builds the binding only if none of them comes back null. rootView must be a
     * ConstraintLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static FragmentDocumentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup writes its id into id before searching, so after a break id holds exactly
        // the id that failed. For example, if back and sort are both absent, add_folder passes,
        // back fails first, the message names back, and sort is never checked.
        missingId: {
            id = R.id.add_folder;
            ImageView addFolder = ViewBindings.findChildViewById(rootView, id);
            if (addFolder == null) {
                break missingId;
            }

            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.doc_amount;
            TextView docAmount = ViewBindings.findChildViewById(rootView, id);
            if (docAmount == null) {
                break missingId;
            }

            id = R.id.doc_delete;
            TextView docDelete = ViewBindings.findChildViewById(rootView, id);
            if (docDelete == null) {
                break missingId;
            }

            id = R.id.doc_footer;
            ConstraintLayout docFooter = ViewBindings.findChildViewById(rootView, id);
            if (docFooter == null) {
                break missingId;
            }

            id = R.id.doc_header;
            ConstraintLayout docHeader = ViewBindings.findChildViewById(rootView, id);
            if (docHeader == null) {
                break missingId;
            }

            id = R.id.doc_move;
            TextView docMove = ViewBindings.findChildViewById(rootView, id);
            if (docMove == null) {
                break missingId;
            }

            id = R.id.doc_rename;
            TextView docRename = ViewBindings.findChildViewById(rootView, id);
            if (docRename == null) {
                break missingId;
            }

            id = R.id.doc_share;
            TextView docShare = ViewBindings.findChildViewById(rootView, id);
            if (docShare == null) {
                break missingId;
            }

            id = R.id.doc_title_bar;
            ConstraintLayout docTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (docTitleBar == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.floating;
            ConstraintLayout floating = ViewBindings.findChildViewById(rootView, id);
            if (floating == null) {
                break missingId;
            }

            id = R.id.folder_delete;
            TextView folderDelete = ViewBindings.findChildViewById(rootView, id);
            if (folderDelete == null) {
                break missingId;
            }

            id = R.id.folder_floating_layout;
            FrameLayout folderFloatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (folderFloatingLayout == null) {
                break missingId;
            }

            id = R.id.folder_move;
            TextView folderMove = ViewBindings.findChildViewById(rootView, id);
            if (folderMove == null) {
                break missingId;
            }

            id = R.id.folder_rename;
            TextView folderRename = ViewBindings.findChildViewById(rootView, id);
            if (folderRename == null) {
                break missingId;
            }

            id = androidx.media.R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = androidx.media.R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.path_container;
            LinearLayoutCompat pathContainer = ViewBindings.findChildViewById(rootView, id);
            if (pathContainer == null) {
                break missingId;
            }

            id = R.id.path_layout;
            ConstraintLayout pathLayout = ViewBindings.findChildViewById(rootView, id);
            if (pathLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.root_dir;
            // Looked up as a plain View because it serves only as the root handed to
            // RootDirBinding.bind.
            View rootDir = ViewBindings.findChildViewById(rootView, id);
            if (rootDir == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the sequence, so anything it does, including
            // failing, happens before search and the later lookups are attempted.
            RootDirBinding binding_rootDir = RootDirBinding.bind(rootDir);

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.sort;
            ImageView sort = ViewBindings.findChildViewById(rootView, id);
            if (sort == null) {
                break missingId;
            }

            id = R.id.sort_close;
            ImageView sortClose = ViewBindings.findChildViewById(rootView, id);
            if (sortClose == null) {
                break missingId;
            }

            id = R.id.sort_items;
            ConstraintLayout sortItems = ViewBindings.findChildViewById(rootView, id);
            if (sortItems == null) {
                break missingId;
            }

            id = R.id.sort_layout;
            ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.sort_name_asc;
            TextView sortNameAsc = ViewBindings.findChildViewById(rootView, id);
            if (sortNameAsc == null) {
                break missingId;
            }

            id = R.id.sort_name_desc;
            TextView sortNameDesc = ViewBindings.findChildViewById(rootView, id);
            if (sortNameDesc == null) {
                break missingId;
            }

            id = R.id.sort_size_asc;
            TextView sortSizeAsc = ViewBindings.findChildViewById(rootView, id);
            if (sortSizeAsc == null) {
                break missingId;
            }

            id = R.id.sort_size_desc;
            TextView sortSizeDesc = ViewBindings.findChildViewById(rootView, id);
            if (sortSizeDesc == null) {
                break missingId;
            }

            id = R.id.sort_time_asc;
            TextView sortTimeAsc = ViewBindings.findChildViewById(rootView, id);
            if (sortTimeAsc == null) {
                break missingId;
            }

            id = R.id.sort_time_desc;
            TextView sortTimeDesc = ViewBindings.findChildViewById(rootView, id);
            if (sortTimeDesc == null) {
                break missingId;
            }

            id = R.id.style;
            ImageView style = ViewBindings.findChildViewById(rootView, id);
            if (style == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when every lookup in the block has succeeded; the cast requires
            // rootView to be a ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentDocumentBinding((ConstraintLayout) rootView, addFolder, back,
                    docAmount, docDelete, docFooter, docHeader, docMove, docRename, docShare,
                    docTitleBar, empty, floating, folderDelete, folderFloatingLayout, folderMove,
                    folderRename, line1, line2, line3, pageTitle, pathContainer, pathLayout,
                    recyclerView, binding_rootDir, search, selectAll, sort, sortClose, sortItems,
                    sortLayout, sortNameAsc, sortNameDesc, sortSizeAsc, sortSizeDesc, sortTimeAsc,
                    sortTimeDesc, style, topBar);
        }
        // Runs only after a break, since the success path returns inside the block.
        // getResourceName gives the full name in package:type/entry form, so the message ends with
        // something like id/back instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; a layout without one of these
        // views fails the first time it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
