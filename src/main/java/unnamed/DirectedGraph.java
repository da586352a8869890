/*
 * Keeps each node mapped to the list of nodes it depends on, and orders nodes by depth-first
 * search so every node comes after all of its dependencies. Edge lists are created only on a
 * node's first edge, are taken from a small pool and go back to it on clear. The visited set and
 * sortedResult are fields reused by every topologicalSort call, so each call overwrites the list
 * returned by the previous one.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A directed graph supporting <b>acyclic</b> dependencies between nodes.
 */
public final class DirectedGraph<T> {
    /**
     * Holds only the nodes on the current DFS path, because dfs removes each node on return;
     * meeting such a node again means there is a cycle.
     */
    public final HashSet<T> visited = new HashSet<>();
    /**
     * Pools up to 10 edge lists for reuse across clear and addEdge.
     */
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();
    public final ArrayList<T> sortedResult = new ArrayList<>();

    public void addEdge(T node, T edge) {
        // Both endpoints must already have been added with addNode, or this throws and the graph
        // is left unchanged.
        if (!adjacency.containsKey(node) || !adjacency.containsKey(edge)) {
            throw new IllegalArgumentException(
                    "All nodes must be present in the graph before" + " being added as an edge");
        }
        ArrayList<T> nodeEdges = adjacency.get(node);
        // A node added by addNode maps to null until its first outgoing edge.
        if (nodeEdges == null) {
            nodeEdges = obtainList();
            adjacency.put(node, nodeEdges);
        }
        // Duplicates are not checked, so the same edge added twice is stored twice; dfs skips the
        // second copy because the target is already in the result.
        nodeEdges.add(edge);
    }

    public void addNode(T node) {
        if (!adjacency.containsKey(node)) {
            adjacency.put(node, null);
        }
    }

    public void clear() {
        // Returns each non-null edge list to the pool before the map is emptied; lists beyond the
        // pool's 10 slots are dropped.
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            final ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null) {
                recycleList(edges);
            }
        }
        adjacency.clear();
    }

    public boolean containsNode(T node) {
        return adjacency.containsKey(node);
    }

    public final void dfs(T node, ArrayList<T> result, HashSet<T> visited) {
        // Nodes already placed are skipped, so a shared dependency appears once: with A→C and B→C,
        // C is added only once.
        if (result.contains(node)) {
            return;
        }
        // Reaching a node that is still on the current path, as in A→B→A, means the graph has a
        // cycle.
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        ArrayList<T> edges = adjacency.get(node);
        // If it has edges then dfs on them
        if (edges != null) {
            for (int i = 0, size = edges.size(); i < size; i++) {
                T edge = edges.get(i);
                dfs(edge, result, visited);
            }
        }
        // Taking the node off the path after its edges lets other branches reach it later without
        // a false cycle report.
        visited.remove(node);
        // Post-order: a node is added only after everything it points to. With A→B and B→C the
        // result is [C, B, A].
        result.add(node);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public List<T> getEdges(T node) {
        // Returns the graph's own list, not a copy, and null for a node with no edges or a node
        // that is not in the graph.
        return adjacency.get(node);
    }

    /**
     * Scans every node's edge list, so the cost grows with the total number of edges; returns null
     * instead of an empty list when nothing points to the node.
     */
    public List<T> getPredecessors(T node) {
        List<T> predecessors = null;
        // We don't have mapping from a node to its predecessors, we'll iterate the adjacency list
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList<>();
                }
                predecessors.add(adjacency.keyAt(i));
            }
        }
        return predecessors;
    }

    /**
     * Returns a topological ordering of the graph elements using DFS. Each element in the list
     * doesn't depend on any subsequent elements.
     */
    public ArrayList<T> topologicalSort() {
        sortedResult.clear();
        visited.clear();

        // We'll iterate over all nodes
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            // Starting a search from every node includes disconnected nodes; nodes already sorted
            // return at once.
            dfs(adjacency.keyAt(i), sortedResult, visited);
        }
        // Returns the shared field itself, which the next call clears and refills.
        return sortedResult;
    }

    public boolean isDependency(T node) {
        // We'll iterate over all nodes to find any edges that contain node as a dependency
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            final ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final void recycleList(ArrayList<T> list) {
        // Clearing first keeps pooled lists from holding references to old nodes.
        list.clear();
        listPool.release(list);
    }
}
